package com.paytm.intentupi;

/**
 * The SDK's layouts. Unlike ViewIds and StringIds, no fixed numbers for these came with the SDK,
 * so they are the app's generated layout ids.
 */
public final class LayoutIds {

        public static final int activity_upi_options = com.lansavan.app.R.layout.activity_upi_options;

        public static final int single_app_layout = com.lansavan.app.R.layout.single_app_layout;
    }
