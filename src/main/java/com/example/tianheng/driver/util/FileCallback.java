/*
 * Contract for turning a file into another file and signalling when conversion ends.
 */
package com.example.tianheng.driver.util;

import java.io.File;

public interface FileCallback {

    /**
     * 转换传入的文件
     */
    File convert(File file);

    /**
     * 文件转换完成
     */
    void onComplete();
}
