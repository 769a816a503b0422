// Stand-in for vivo Push SDK (com.vivo.push): hears the outcome code of a push action.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
