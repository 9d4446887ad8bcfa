// Stand-in for FirebaseUI's AuthUI (c_2), a sign-in service: the provider configs, the sign-in
// intent builder's fields and sign-out.
package c.c.a.a;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    public final c.d.c.d_2 a = new c.d.c.d_2();

    public static c_2 c() {
        return INSTANCE;
    }

    public e_2 a() {
        return new e_2();
    }

    /** Signs out. */
    public Task<Void> a(Context context) {
        FirebaseAuth.getInstance().user = null;
        return new Task<>();
    }

    /** A provider config; configs with one id are equal. */
    public static class d_2 implements Serializable {
        public final String b_4;

        d_2(String id) {
            b_4 = id;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof d_2 && b_4.equals(((d_2) o).b_4);
        }

        @Override
        public int hashCode() {
            return b_4.hashCode();
        }

        /** The email provider. */
        public static class c_3 {
            public d_2 a() {
                return new d_2("password");
            }
        }

        public static class d_3 {
            public d_2 a() {
                return new d_2("phone");
            }
        }

        public static class e_2 {
            public d_2 a() {
                return new d_2("google.com");
            }
        }
    }

    /** The sign-in intent builder. */
    public static class e_2 {
        public final List<d_2> a = new ArrayList<>();
        public int b = -1;
        public int c_4;
        public String d, e, k;
        public boolean f = false, g = true, h = true, l = true;
        public a_2 i;
    }
}
