// Stand-in for the workflow platform's localised texts: with no language pack here, the default text.
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String description, String resourceId, String systemType) {
        return description;
    }
}
