/*
 * Enumerates six constants with no fields or behavior; their declaration order fixes each ordinal.
 */
package com.lansavan.app.nui.legalScreen.domains;

public enum LegalTypesEnum {
    ABOUT,
    TERMS_CONDITIONS,
    REFUND_POLICY,
    PRIVACY_POLICY,
    CONTACT_INFORMATION,
    ABOUT_US
}
