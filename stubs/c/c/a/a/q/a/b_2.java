// Stand-in for FirebaseUI's FlowParameters: what the sign-in screen is started with.
package c.c.a.a.q.a;

import java.io.Serializable;
import java.util.List;

public class b_2 implements Serializable {
    public final List<c.c.a.a.c_2.d_2> providers;
    public final int theme;

    public b_2(String appName, List<c.c.a.a.c_2.d_2> providers, int theme, int logo, String tosUrl,
            String privacyPolicyUrl, boolean enableCredentials, boolean enableHints,
            boolean allowNewEmailAccounts, boolean useEmailLinks, String defaultEmail,
            c.c.a.a.a_2 smartLockConfig) {
        this.providers = providers;
        this.theme = theme;
    }
}
