/*
 * Exposes actionFromJs to WebView scripts through @JavascriptInterface; a call from the page
 * finishes the Activity given to the constructor.
 */
package com.melteto.yongche.entity;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class JavaScriptInterface{
    Activity cont;
        
        public JavaScriptInterface(Activity c){
                cont=c;
        }
        
        @JavascriptInterface
        public void actionFromJs(){        
                cont.finish();                
        }
};
