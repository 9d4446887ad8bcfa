// Stand-in for FirebaseUI's custom layout of the sign-in method picker.
package com.firebase.ui.auth;

import java.io.Serializable;

/**
 * Empty, unlike FirebaseUI's, which carries a layout.
 */
public class AuthMethodPickerLayout implements Serializable {
}
