/*
 * Loads a table from file extension to MimeTypeEntry, read from a file path, an input stream or a
 * string. Every source is wrapped in a BufferedReader and passed to parse, which joins
 * backslash-continued lines and hands each logical line to parseLine. parseLine accepts either a
 * type followed by its extensions or type= and exts= pairs, and puts one entry per extension into
 * the shared mimeTypes table. Repeated parsing adds to the same table, and a later entry for an
 * extension replaces the earlier one.
 */
package app.mime;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class MimeTypeParser
{
    public String path = null;
    public Hashtable<String, MimeTypeEntry> mimeTypes = new Hashtable<>();

    // ----- Constructor ---------------------------------

    public MimeTypeParser()
    {
        super();

    }

    public MimeTypeParser(String sPath) throws IOException
    {
        super();

        this.path = sPath;

        try
        {
            File file = new File(this.path);
            // The FileReader is closed in the finally block whether or not parsing fails. An error
            // from close itself is discarded, so any parse error is what propagates.
            FileReader fr = new FileReader(file);

            try
            {
                BufferedReader in = new BufferedReader(fr);

                this.parse(in);
            }
            finally
            {
                try
                {
                    fr.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        catch (IOException e)
        {

            throw e;
        }
    }


    public MimeTypeParser(InputStream stream) throws IOException
    {
        super();

        try
        {
            // Decodes the bytes as ISO-8859-1, one character per byte. The stream is not closed
            // here, so the caller keeps ownership of it.
            InputStreamReader fr = new InputStreamReader(stream, "iso-8859-1");

            BufferedReader in = new BufferedReader(fr);

            this.parse(in);
        }
        catch (IOException e)
        {
            throw e;
        }
    }

    public void parseText(String text)
    {
        try
        {
            BufferedReader reader = new BufferedReader(new StringReader(text));
            // The text is read through a StringReader, and any IOException is discarded, so this
            // method declares no checked exception.
            this.parse(reader);
        }
        catch (IOException e)
        {
        }
    }

    // ----- Utilities ------------------------------------

    public final void parse(BufferedReader in) throws IOException
    {

        String line = null;
        String collector = null;

        // original line from file
        String orgLine = null;

        while (true)
        {
            orgLine = in.readLine();

            if (orgLine == null)
            {
                break;
            }

            line = orgLine;

            // A pending continuation is prefixed with no separator. For example, "text/plain txt
            // \" followed by "log" becomes "text/plain txt log", because the space before the
            // backslash is kept.
            if (collector != null)
            {
                line = collector + line;
            }

            int lineLength = line.length();

            if (line.length() > 0)
            {
                int last = lineLength - 1;

                // a trailing backslash continues the entry on the next line
                if (line.charAt(last) == '\\')
                {
                    collector = line.substring(0, last);

                    continue;
                }
            }

            // Reached for empty lines and for lines not ending in a backslash; resetting the
            // collector ends the joined entry.
            collector = null;

            this.parseLine(line);

        }

        // When the last line ends in a backslash, its text is still in the collector and is parsed
        // here instead of being dropped.
        if (collector != null)
        {
            this.parseLine(collector);
        }

    }

    public final void parseLine(String rawLine)
    {
        String line = rawLine.trim();

        if (line.length() == 0)
        {
            return;
        }

        if (line.charAt(0) == '#')
        {
            return;
        }

        // An '=' at position 0 does not count, so such a line is read in the whitespace form.
        if (line.indexOf('=') > 0)
        {
            // name=value pairs: type=... exts=...
            LineTokenizer lt = new LineTokenizer(line);
            String fileType = null;

            while (lt.hasMoreTokens())
            {
                String name = lt.nextToken();
                String value;

                // Each pair needs a name, an '=' token and a value. If any is missing, the whole
                // line is logged and abandoned, though entries already added from earlier pairs
                // stay in the table.
                if (lt.hasMoreTokens() && lt.nextToken().equals("=") && lt.hasMoreTokens())
                {
                    value = lt.nextToken();
                }
                else
                {
                    value = null;
                }

                if (value == null)
                {
                    if (MimeTypeLog.isEnabled())
                    {
                        MimeTypeLog.log("Bad .mime.types entry: " + line);
                    }

                    return;
                }

                if (name.equals("type"))
                {
                    fileType = value;
                }
                else if (name.equals("exts"))
                {
                    // The value is split on commas, so exts=htm,html yields two entries. The type
                    // must come before exts on the line; otherwise fileType is still null when the
                    // entries are built.
                    StringTokenizer st2 = new StringTokenizer(value, ",");

                    while (st2.hasMoreTokens())
                    {
                        String fileExt = st2.nextToken();

                        MimeTypeEntry mt = new MimeTypeEntry(fileType, fileExt);

                        this.mimeTypes.put(fileExt, mt);

                        if (MimeTypeLog.isEnabled())
                        {
                            MimeTypeLog.log("Added: " + mt.toString());
                        }
                    }
                }
            }
        }
        else
        // whitespace-separated form: type followed by its extensions
        {
            StringTokenizer st = new StringTokenizer(line);

            if (st.countTokens() == 0)
            {
                return;
            }

            // The first token is the type: "text/html html htm" puts entries under the keys html
            // and htm. A line with only a type adds nothing.
            String type = st.nextToken();

            while (st.hasMoreTokens())
            {
                String token = st.nextToken();

                MimeTypeEntry mt = new MimeTypeEntry(type, token);

                this.mimeTypes.put(token, mt);

                if (MimeTypeLog.isEnabled())
                {
                    MimeTypeLog.log("Added: " + mt.toString());
                }
            }
        }
    }
}
