/*
 * Implements the service by asking the CSJ SDK's ad manager for its version string on each call.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

public class SceneAdService implements IModuleSceneAdService {
    @Override
    public String getSdkVersionName() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }
}
