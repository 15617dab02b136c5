/*
 * An empty activity; AppConfig opens it when the profile setting is 3.
 */
package com.boranuonline.datingapp.views

import android.app.Activity

class ProfileActivity4 : Activity()
