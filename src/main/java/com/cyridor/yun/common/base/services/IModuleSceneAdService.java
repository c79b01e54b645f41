/*
 * Exposes a single query: an SDK's version name, as text.
 */
package com.cyridor.yun.common.base.services;

/** The ad module's service, as the app finds it through ServiceLocator. */
public interface IModuleSceneAdService {
    String getSdkVersionName();
}
