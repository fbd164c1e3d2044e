/*
 * Constants only; changing either must go together with the SDK setup and the file placed in
 * assets.
 */
package com.example.tianheng.driver.model;

/**
 * Names the face liveness SDK is set up with: the licence id and the licence file in assets.
 */
public class contacts {

    public static final String licenseID = "tianheng-driver-face-android";

    public static final String licenseFileName = "idl-license.face-android";
}
