/*
 * Wraps a File as a SimpleResource by passing it to the superclass.
 */
package com.biz.adlibs;

import java.io.File;

public class FileBackedLoader extends SimpleResource<File> {

    public FileBackedLoader(File object) {
        super(object);
    }

}
