/*
 * SPLASH is its one constant; AdBaseController.getAdSourceType returns null by default.
 */
package com.cyridor.yun.major.adcore.global;

public enum AdSourceType {
    SPLASH
}
