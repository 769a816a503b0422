// Stand-in for OkGo (com.lzy.net:okgo): the cache modes the app names. The stand-in keeps no
// cache, so every mode goes to the network.
package com.lzy.okgo.cache;

/**
 * Only two modes here; OkGo also has cache-reading modes.
 */
public enum CacheMode {
    DEFAULT,
    NO_CACHE
}
