// Stand-in for FirebaseUI's FlowParameters: what the sign-in screen is started with.
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.AuthMethodPickerLayout;
import com.firebase.ui.auth.AuthUI;

import java.io.Serializable;
import java.util.List;

public class FlowParameters implements Serializable {
    public final List<AuthUI.IdpConfig> providers;
    public final int themeId;

    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, int themeId, int logoId,
            String termsOfServiceUrl, String privacyPolicyUrl, boolean enableCredentials,
            boolean enableHints, boolean enableAnonymousUpgrade, boolean alwaysShowProviderChoice,
            String emailLink, AuthMethodPickerLayout authMethodPickerLayout) {
        // Only providers and themeId are kept; the other arguments are ignored, unlike FirebaseUI.
        this.providers = providers;
        this.themeId = themeId;
    }
}
