package com.mineto.adwindow;

/**
 * One ad, parsed from an online parameter "id;type;text;imageUrl;link;packageName;name". The type
 * is "app" or "other".
 */
public class AdInfo {
    public String id;
    public String type;
    public String text;
    public String imageUrl;
    public String link;
    public String packageName;
    public String name;

    /**
     * Returns null for a blank value or one without all seven fields.
     */
    public static AdInfo parse(String value) {
        if (value == null) {
            return null;
        }
        // A limit of -1 keeps trailing empty fields, so "a;b;c;d;e;f;" still gives seven fields
        // with an empty name.
        String[] fields = value.split(";", -1);
        // Any ';' inside a field changes the count and rejects the whole ad.
        if (fields.length != 7) {
            return null;
        }
        AdInfo info = new AdInfo();
        info.id = fields[0];
        info.type = fields[1];
        info.text = fields[2];
        info.imageUrl = fields[3];
        info.link = fields[4];
        info.packageName = fields[5];
        info.name = fields[6];
        return info;
    }
}
