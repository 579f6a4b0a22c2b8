/*
 * Names why a sign-in link was emailed; param also goes into the link's URL as its action value.
 */
package com.app.tortanex.core.data.auth

/**
 * What an emailed sign-in link was sent for; [param] is the form kept in the auth preferences.
 */
enum class AuthAction(val param: String) {
    SignIn("signIn"),
    SignUp("signUp"),
    ReAuth("reAuth"),
    Add("addEmail"),
}
