/*
 * Passes a result string when the privacy policy step ends.
 */
package com.velvorio.listeners;

public interface PrivacyPolicyListener {
        void endPrivacyPolicy(String result);

}
