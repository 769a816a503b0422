package com.velvorio.module_zz.model;

/**
 * A piece of text and the colour ("#RRGGBB") it is drawn in; TextStringUtils joins the pieces.
 */
public class TextColorPair {
    private String text;
    private String color;

    /**
     * Neither argument is checked. A null text or color is stored exactly as given.
     */
    public TextColorPair(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    /**
     * Both fields stay mutable after construction, so a shared pair can be changed by any holder.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
