/*
 * Reads one JSON object into a StrokeStyle. Each property starts at a default and is overwritten
 * as its key arrives. Keys are matched by their position in NAMES, unknown keys are skipped, and
 * colours are decoded by JsonUtils.jsonToColor. The reader must sit at the start of an object, and
 * on return that object has been consumed up to its end.
 */
package unnamed;

import java.io.IOException;

public final class StrokeParser implements Parser {
   /**
    * Holds no state, so the single instance can be reused by any caller.
    */
   public static final StrokeParser INSTANCE = new StrokeParser();
   /**
    * Order matters here: selectName returns the key's position in this array, so "t" yields case 0
    * and "of" yields case 10.
    */
   public static final CaptureHolder NAMES = CaptureHolder.of(new String[]{"t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of"});

   @Override
   public final Object parse(JsonReader reader, float scale) throws IOException {
      reader.beginObject();
      // 3 is also the value that any out-of-range justification maps to.
      int justification = 3;
      String text = null;
      String fontName = null;
      float size = 0.0F;
      float lineHeight = 0.0F;
      float baselineShift = 0.0F;
      float strokeWidth = 0.0F;
      int tracking = 0;
      int fillColor = 0;
      int strokeColor = 0;
      // Stays true when the key is absent.
      boolean strokeOverFill = true;
      while (reader.hasNext()) {
         switch (reader.selectName(NAMES)) {
            case 0:
               text = reader.nextString();
               continue;
            case 1:
               fontName = reader.nextString();
               continue;
            case 2:
               size = (float) reader.nextDouble();
               continue;
            case 3:
               {
                  // For example 0 is stored as 1 and 2 as 3, so the stored value is always between
                  // 1 and 3.
                  int index = reader.nextInt();
                  // out-of-range values fall back to the default justification
                  justification = index <= 2 && index >= 0 ? index + 1 : 3;
                  continue;
               }
            case 4:
               tracking = reader.nextInt();
               continue;
            case 5:
               lineHeight = (float) reader.nextDouble();
               continue;
            case 6:
               baselineShift = (float) reader.nextDouble();
               continue;
            case 7:
               fillColor = JsonUtils.jsonToColor(reader);
               continue;
            case 8:
               strokeColor = JsonUtils.jsonToColor(reader);
               continue;
            case 9:
               strokeWidth = (float) reader.nextDouble();
               continue;
            case 10:
               strokeOverFill = reader.nextBoolean();
               continue;
            default:
               // The name and its value are both skipped, so the loop stays lined up on the next
               // key.
               reader.skipName();
               reader.skipValue();
               continue;
         }
      }

      reader.endObject();
      // Keys that were absent keep their defaults, so an empty object gives null text and font
      // name, zero sizes and colours, justification 3 and strokeOverFill true.
      return new StrokeStyle(text, fontName, size, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill);
   }
}
