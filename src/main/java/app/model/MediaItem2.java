package app.model;

import streams.StreamLink;

/**
 * The element type of every list of video links (Media videos and downloads, episode links), so
 * that a link read from those lists is a MediaItem2 and a StreamLink at once. Gson and the Room
 * converter create it; its members are StreamLink's.
 */
public class MediaItem2 extends StreamLink {
}
