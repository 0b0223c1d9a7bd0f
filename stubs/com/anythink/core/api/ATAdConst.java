// Stand-in for TopOn's ATAdConst (com.anythink.core.api, SDK not served): only the currency constant the app calls.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY {
        USD
    }
}
