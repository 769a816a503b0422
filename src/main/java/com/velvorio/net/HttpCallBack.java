/*
 * Callback contract for an HTTP request: hooks before the call, on a string result, on failure,
 * and when finished.
 */
package com.velvorio.net;

public interface HttpCallBack
{
    public void Before();
    public void OnSucceess(String result);
    public void OnFailed();
    public void Finished();
}
