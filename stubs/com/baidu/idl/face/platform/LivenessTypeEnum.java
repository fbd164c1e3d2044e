// Stand-in for Baidu face liveness's LivenessTypeEnum (not served): the actions a liveness check asks for.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadLeftOrRight
}
