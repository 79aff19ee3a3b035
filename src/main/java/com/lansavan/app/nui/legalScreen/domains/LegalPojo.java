package com.lansavan.app.nui.legalScreen.domains;

/**
 * A legal text (terms, privacy policy, ...); content is HTML.
 */
public class LegalPojo {

    private String content;

    public String getContent() {
        return content;
    }
}
