/*
 * Wraps a single LanguageType code in a public field, so that a new language selection travels as
 * one object.
 */
package com.ef.frame.language;

public class OnChangeLanguageEvent {
    public int languageType;

    public OnChangeLanguageEvent(int languageType) {
        this.languageType = languageType;
    }
}
