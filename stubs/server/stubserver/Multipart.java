/*
 * Splits a multipart/form-data body on the boundary taken from Content-Type, then splits each part
 * at its first blank CRLF line into headers and data. Parts whose Content-Disposition has a
 * filename go to files and the rest become UTF-8 text fields; a later part with the same name
 * replaces an earlier one. A missing boundary, an unclosed body, a part without a header end or a
 * part without a name is a 400 ApiError.
 */
package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A {@code multipart/form-data} body split into its parts: text fields by name, and file parts
 * (those with a filename) with their bytes.
 */
final class Multipart {
    /** A part with a filename. */
    record FilePart(String filename, String contentType, byte[] data) {}

    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, FilePart> files = new LinkedHashMap<>();

    /** Parses the request body; a request that is not multipart is a 400. */
    static Multipart of(Req req) {
        String type = req.header("Content-Type");
        if (type == null || !type.toLowerCase().startsWith("multipart/form-data")) {
            throw new ApiError(400, "A multipart/form-data body is expected.");
        }
        String boundary = null;
        for (String p : type.split(";")) {
            String t = p.trim();
            if (t.toLowerCase().startsWith("boundary=")) boundary = t.substring(9).replace("\"", "");
        }
        if (boundary == null || boundary.isEmpty()) throw new ApiError(400, "The multipart boundary is missing.");
        return parse(req.bytes, boundary);
    }

    static Multipart parse(byte[] body, String boundary) {
        Multipart m = new Multipart();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) throw new ApiError(400, "The multipart body is not closed.");
            int end = next;
            // The line end before the next delimiter belongs to the delimiter.
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            m.addPart(Arrays.copyOfRange(body, start, end));
            pos = next;
        }
        return m;
    }

    private void addPart(byte[] part) {
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int split = indexOf(part, gap, 0);
        if (split < 0) throw new ApiError(400, "A multipart part has no header end.");
        String headers = new String(part, 0, split, StandardCharsets.UTF_8);
        byte[] data = Arrays.copyOfRange(part, split + gap.length, part.length);
        String name = null;
        String filename = null;
        String contentType = "application/octet-stream";
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                filename = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                contentType = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) throw new ApiError(400, "A multipart part has no name.");
        if (filename != null) files.put(name, new FilePart(filename, contentType, data));
        else fields.put(name, new String(data, StandardCharsets.UTF_8));
    }

    /** The value of {@code key="..."} in a Content-Disposition line; null when absent. */
    private static String attribute(String line, String key) {
        for (String p : line.split(";")) {
            String t = p.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
