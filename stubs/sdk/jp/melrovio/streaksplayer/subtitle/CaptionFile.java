// Stand-in for the vendor player SDK's caption file: a display name and the text track locations.
package jp.melrovio.streaksplayer.subtitle;

public class CaptionFile {
    private final String name;
    private final String[] pathArray;

    public CaptionFile(String name, String[] pathArray) {
        this.name = name;
        this.pathArray = pathArray;
    }

    public String[] getPathArray() {
        return pathArray;
    }
}
