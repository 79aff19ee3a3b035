package com.lansavan.app.commonUtils.commonPojos;

/**
 * An Indian state: its name and its two-letter code.
 */
public class StatePojo {

    private String name;
    private String code;

    public StatePojo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
