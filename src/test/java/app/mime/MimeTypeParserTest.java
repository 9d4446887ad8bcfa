/*
 * Checks MimeTypeParser on one mime.types sample read three ways, from a string, a temp file and a
 * stream, and on continuation lines and malformed name=value pairs, always by inspecting the
 * parser's mimeTypes map keyed by extension.
 */
package app.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class MimeTypeParserTest {
    /**
     * Mixes both line forms, "type ext ext" and name=value pairs, with comments, a blank line and
     * a backslash continuation; "gif,,giff" has an empty item that gives no entry, hence five
     * extensions: txt, text, gif, giff, my.
     */
    static final String TEXT = "# comment\n"
            + "\n"
            + "text/plain txt text\n"
            + "   # indented comment\n"
            + "type=image/gif exts=gif,,giff\n"
            + "type=\"application/x-my type\" \\\n"
            + "exts=my\n";

    private static String type(MimeTypeParser parser, String extension) {
        // Throws NullPointerException for an extension with no entry; an entry that exists can
        // still hold a null type.
        return parser.mimeTypes.get(extension).type;
    }

    @Test
    public void parsesBothLineFormsFromTextFileAndStream() throws Exception {
        File file = File.createTempFile("mime", ".types");
        Files.write(file.toPath(), TEXT.getBytes(StandardCharsets.ISO_8859_1));
        MimeTypeParser fromText = new MimeTypeParser();
        fromText.parseText(TEXT);
        for (MimeTypeParser parser : new MimeTypeParser[] {fromText, new MimeTypeParser(file.getPath()),
                new MimeTypeParser(new ByteArrayInputStream(TEXT.getBytes(StandardCharsets.ISO_8859_1)))}) {
            assertEquals(5, parser.mimeTypes.size());
            assertEquals("text/plain", type(parser, "txt"));
            assertEquals("text/plain", type(parser, "text"));
            assertEquals("image/gif", type(parser, "gif"));
            assertEquals("image/gif", type(parser, "giff"));
            assertEquals("application/x-my type", type(parser, "my"));
        }
        file.delete();
    }

    @Test
    public void continuationJoinsLinesWithNoSpaceAndEndsTheText() {
        MimeTypeParser parser = new MimeTypeParser();
        // Backslash plus newline is removed with no space, so "x" and "y" join into extension xy;
        // the backslash ending the text still leaves z mapped to c/d.
        parser.parseText("a/b x\\\ny\nc/d z\\");
        assertEquals("a/b", type(parser, "xy"));
        assertEquals("c/d", type(parser, "z"));
    }

    @Test
    public void badPairDropsTheRestOfItsLineOnly() {
        MimeTypeParser parser = new MimeTypeParser();
        // On line one, "type" with no "=" spoils the pair, so exts=two is dropped but one stays;
        // on line two exts comes before type, giving three an entry with a null type; line three
        // is read as the plain form, so its first word "=e/f" is the type.
        parser.parseText("type=a/b exts=one type exts=two\nexts=three type=c/d\n=e/f four");
        assertEquals("a/b", type(parser, "one"));
        assertFalse(parser.mimeTypes.containsKey("two"));
        assertNull(type(parser, "three"));
        assertEquals("=e/f", type(parser, "four"));
    }
}
