package com.norralix.gruporic.documents.doc;

import java.io.Serializable;

public class Document implements Serializable {

    private int id;
    private String name;
    private String desc;
    private String file;
    private String format;

    public void setId(int id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setDesc(String desc) { this.desc = desc; }
    public void setFile(String file) { this.file = file; }
    public void setFormat(String format) { this.format = format; }
}
