// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt here): only what the app calls.
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
