/*
 * Holds a type and one extension in final fields set once; the parser's map looks entries up by
 * extension and callers read type.
 */
package app.mime;

/**
 * One mime.types entry: a file extension and the type it maps to.
 */
public class MimeTypeEntry
{
    public final String type;
    public final String extension;

    public MimeTypeEntry(String type, String extension)
    {
        this.type = type;
        this.extension = extension;
    }

    @Override
    public String toString()
    {
        return "MimeTypeEntry: " + type + ", " + extension;
    }
}
