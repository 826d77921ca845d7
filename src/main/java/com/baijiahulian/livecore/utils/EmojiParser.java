/*
 * Sorts chat text into plain text, emoji, emoji with an inline URL, or image, using a key-to-URL
 * emoji table. parse builds a parser from one source string. The list constructor builds a
 * reusable parser whose table comes from FilterRule entries. setSource and toRichContent re-parse
 * a new string into the shared key, name, url and type fields. Parser state is overwritten on each
 * call, so one instance serves one string at a time.
 */
package com.baijiahulian.livecore.utils;

import com.baijiahulian.livecore.models.FilterRule;
import com.baijiahulian.livecore.models.MessageData;

import java.util.HashMap;
import java.util.List;

public class EmojiParser {

    public static final int TYPE_PLAIN = 0;
    public static final int TYPE_EMOJI = 1;
    public static final int TYPE_EMOJI_WITH_URL = 2;
    public static final int TYPE_IMAGE = 3;

    private String key;
    private String name;
    private String url;

    /**
     * Stays -1 until a source is parsed; a parser from the list constructor reports -1 until
     * setSource runs.
     */
    private int type = -1;

    private HashMap<String, String> emojis;

    private String source;

    /**
     * The table is empty here, so "[emoji:x]" and bare "[x]" forms always parse as plain; only
     * image and inline-URL emoji are recognized.
     */
    private EmojiParser(String source) {
        this.source = source;
        emojis = new HashMap<>();
        parseSource(source);
    }

    public EmojiParser(List<FilterRule> emojiConfig) {
        emojis = new HashMap<>();
        if (emojiConfig != null)
            for (FilterRule item : emojiConfig) {
                // Later rules with an existing key replace the earlier URL.
                emojis.put(item.key, item.getUrl());
            }
    }

    public static EmojiParser parse(String source) {
        return new EmojiParser(source);
    }

    public void addEmojis(List<FilterRule> rules) {
        if (rules != null)
            for (FilterRule item : rules) {
                emojis.put(item.key, item.getUrl());
            }
    }

    /**
     * Clears every parsed field first, so nothing from the previous string carries over.
     */
    public void setSource(String source) {
        this.source = source;
        name = null;
        url = null;
        key = null;
        type = -1;
        parseSource(source);
    }

    /**
     * Only strings wrapped in brackets are examined. "[emoji:smile|u]" gives TYPE_EMOJI_WITH_URL
     * with name "smile" and url "u", split at the first "|". "[emoji:smile]" gives TYPE_EMOJI when
     * the table has "smile"; otherwise it gives TYPE_PLAIN with key still set. "[img:u]" gives
     * TYPE_IMAGE with url "u". A bare "[smile]" is looked up in the table. A null source throws
     * NullPointerException.
     */
    private void parseSource(String source) {
        if (source.startsWith("[") && source.endsWith("]")) {
            source = source.substring(1, source.length() - 1);

            if (source.startsWith("emoji:")) {
                if (source.contains("|")) {
                    type = TYPE_EMOJI_WITH_URL;
                    // 6 is the length of "emoji:", so the name starts right after the prefix.
                    name = source.substring(6, source.indexOf("|"));
                    url = source.substring(source.indexOf("|") + 1);
                } else {
                    key = source.substring(6);
                    if (emojis.containsKey(key)) {
                        type = TYPE_EMOJI;
                        url = emojis.get(key);
                    } else {
                        type = TYPE_PLAIN;
                    }
                }
            } else if (source.startsWith("img:")) {
                type = TYPE_IMAGE;
                // 4 is the length of "img:".
                url = source.substring(4);
            } else if (emojis.containsKey(source)) {
                type = TYPE_EMOJI;
                key = source;
                url = emojis.get(source);
            } else {
                type = TYPE_PLAIN;
            }
        } else {
            type = TYPE_PLAIN;
        }
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    /**
     * Returns the same tag as buildImageTag; text does not affect the result.
     */
    public static String toImageTag(String text, String imgUrl) {
        return buildImageTag(imgUrl);
    }

    /**
     * Produces the form the img: branch accepts, so parse(buildImageTag(u)) yields TYPE_IMAGE with
     * url u.
     */
    public static String buildImageTag(String url) {
        return "[img:" + url + "]";
    }

    /**
     * Re-parses source into this parser, then returns null for plain and inline-URL emoji. An
     * emoji result carries only its key, and an image result carries url plus the given width and
     * height.
     */
    public MessageData toRichContent(String source, int width, int height) {
        setSource(source);

        if (type == TYPE_PLAIN || type == TYPE_EMOJI_WITH_URL) {
            return null;
        }

        MessageData data = new MessageData();
        if (type == TYPE_EMOJI) {
            data.type = "emoji";
            data.key = key;
        } else if (type == TYPE_IMAGE) {
            data.type = "image";
            data.url = url;
            data.height = height;
            data.width = width;
        }

        return data;
    }

    /**
     * Prints the parsed fields for a sample image tag; type prints 3, and name and key print null.
     */
    public static void main(String[] args) {
        EmojiParser parser = EmojiParser.parse("[img:http://sdfsdfsfdsfdsfdsf/sdfsdfs.dsf]");
        System.out.println("name" + parser.getName());
        System.out.println("key" + parser.getKey());
        System.out.println("type" + parser.getType());
        System.out.println("url" + parser.getUrl());
    }
}
