/*
 * Decodes DVB subtitle segments from a byte buffer into bitmap cues. decodeBuffer can first clear
 * the shared DvbStreamState. decode then walks each sync-prefixed segment and updates the page,
 * region, colour lookup table, object and display definitions kept in that state across calls.
 * After the buffer is consumed, each region of the stored page composition is rendered onto the
 * parser's shared bitmap through its canvas. Each region is cropped into its own cue, positioned
 * as fractions of the display size, and its area is cleared before the next region. Because state
 * and bitmap persist between buffers, segments from earlier calls still shape later output.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A {@link ByteBufferDecoder2} for DVB subtitles.
 */
public final class DvbSubtitleDecoder extends ByteBufferDecoder2 {

    private static final String TAG = "DvbParser";

    /**
     * Every segment must start with this byte; the parse loop stops at the first segment header
     * that does not.
     */
    private static final int SYNC_BYTE = 0x0F;

    /* Subtitling segment types */
    private static final int TYPE_PAGE_COMPOSITION = 0x10;
    private static final int TYPE_REGION_COMPOSITION = 0x11;
    private static final int TYPE_CLUT_DEFINITION = 0x12;
    private static final int TYPE_OBJECT_DATA = 0x13;
    private static final int TYPE_DISPLAY_DEFINITION = 0x14;

    /**
     * Any other page state wipes the stored regions, CLUTs and objects of the main page.
     */
    private static final int PAGE_STATE_NORMAL = 0x00;

    /**
     * Holds the page ids, the persistent stream state, and the canvas, paints, bitmap, default
     * display and default CLUT that every decode call shares.
     */
    public final DvbPageState parser;

    /**
     * @param initializationData The initialization data for the decoder. Its first entry holds the page id
     *     followed by the ancillary page id, each as a 16-bit value.
     */
    public DvbSubtitleDecoder(List<byte[]> initializationData) {
        // The first initialization entry must hold at least four bytes: the page id and then the
        // ancillary page id, read in that order.
        BitReader2 bitReader2 = new BitReader2(initializationData.get(0));
        int page = bitReader2.readUnsignedShort();
        int ancillaryPage = bitReader2.readUnsignedShort();

        parser = new DvbPageState(page, ancillaryPage);
    }

    /**
     * Decodes the first length bytes of data. When reset is true, the stored maps and definitions
     * are emptied first, so the buffer is decoded as if nothing came before it.
     */
    @Override
    public final DecodedSubtitle decodeBuffer(int length, boolean reset, byte[] data) {
        DvbPageState parser = this.parser;
        // Reset keeps the parser's bitmap, canvas and paints; only the stream state's maps,
        // display definition and page composition are dropped.
        if (reset) {
            DvbPageState.DvbStreamState streamState = parser.streamState;
            streamState.regions.clear();
            streamState.cluts.clear();
            streamState.objects.clear();
            streamState.ancillaryCluts.clear();
            streamState.ancillaryObjects.clear();
            streamState.displayDefinition = null;
            streamState.pageComposition = null;
        }
        Paint fillPaint = parser.fillPaint;
        Canvas canvas = parser.canvas;
        DvbPageState.DvbStreamState currentDvbState = parser.streamState;

        // The paint and canvas come from the shared parser, so successive calls draw into the same
        // bitmap.
        List<SubtitleCue> cues = decode(data, length, fillPaint, canvas, currentDvbState);
        return new SubtitleResult(cues);
    }

    /**
     * Parses all segments, then renders. It returns an empty list when no page composition is
     * stored after parsing. Otherwise it returns an unmodifiable list with at most one cue per
     * region of that composition.
     */
    private List<SubtitleCue> decode(byte[] data, int limit, Paint fillPaint, Canvas canvas, DvbPageState.DvbStreamState currentDvbState) {
        BitReader dataBitArray = new BitReader(data, limit);
        // A segment header is 48 bits: sync byte, segment type, page id and data field length, at
        // 8, 8, 16 and 16 bits. The loop ends when fewer bits remain or the byte read is not the
        // sync byte.
        while (dataBitArray.bitsLeft() >= 48
                && dataBitArray.readBits(8) == SYNC_BYTE) {
            int segmentType = dataBitArray.readBits(8);
            int pageId = dataBitArray.readBits(16);
            int dataFieldLength = dataBitArray.readBits(16);
            // This is where the data field ends. Cases may read less than the whole field, and the
            // skip at the bottom of the loop realigns the reader to this position.
            int dataFieldPosition = dataBitArray.getPosition() + dataFieldLength;

            // Example: a length of 20 needs 160 bits. If only 100 remain, every remaining bit is
            // skipped, the loop condition then fails, and parsing ends.
            if (dataFieldLength * 8 > dataBitArray.bitsLeft()) {
                // The segment claims more data than is left; drop the rest.
                Logger2.warn(TAG, "Data field length exceeds limit");
                dataBitArray.skipBits(dataBitArray.bitsLeft());
                continue;
            }

            switch (segmentType) {
                // Only the main page is read. The field holds 2 header bytes and then 6 bytes per
                // region, so a length of 14 yields two regions.
                case TYPE_PAGE_COMPOSITION:
                    if (pageId == currentDvbState.pageId) {
                        DvbPageState.PageComposition pageComposition = currentDvbState.pageComposition;
                        dataBitArray.readBits(8); // Page timeout
                        int pageVersionNumber = dataBitArray.readBits(4);
                        int pageState = dataBitArray.readBits(2);
                        dataBitArray.skipBits(2); // Reserved
                        int remainingPageCompositionBlockLength = dataFieldLength - 2;
                        SparseArray<DvbPageState.PageRegion> pageRegions = new SparseArray<>();
                        while (remainingPageCompositionBlockLength > 0) {
                            int regionId = dataBitArray.readBits(8);
                            dataBitArray.skipBits(8); // Reserved
                            int regionHorizontalAddress = dataBitArray.readBits(16);
                            int regionVerticalAddress = dataBitArray.readBits(16);
                            remainingPageCompositionBlockLength -= 6;
                            pageRegions.put(
                                    regionId,
                                    new DvbPageState.PageRegion(regionHorizontalAddress, regionVerticalAddress));
                        }
                        DvbPageState.PageComposition currentPageComposition =
                                new DvbPageState.PageComposition(pageVersionNumber, pageState, pageRegions);
                        // A non-normal page state always installs the new composition and empties
                        // the main page's regions, CLUTs and objects. Ancillary CLUTs and objects
                        // are kept.
                        if (pageState != PAGE_STATE_NORMAL) {
                            currentDvbState.pageComposition = currentPageComposition;
                            currentDvbState.regions.clear();
                            currentDvbState.cluts.clear();
                            currentDvbState.objects.clear();
                            break;
                        }

                        // In normal state, the new composition replaces the stored one only when
                        // one is already stored and its version number differs. Otherwise the
                        // stored composition stays.
                        if (pageComposition != null && pageComposition.version != pageVersionNumber) {
                            currentDvbState.pageComposition = currentPageComposition;
                        }
                    }
                    break;
                // Region segments for the main page are ignored until a page composition has been
                // stored.
                case TYPE_REGION_COMPOSITION: {
                    DvbPageState.PageComposition pageComposition = currentDvbState.pageComposition;
                    SparseArray<DvbPageState.RegionComposition> regions = currentDvbState.regions;

                    if (pageId == currentDvbState.pageId && pageComposition != null) {
                        // The header carries the region id, a fill flag, a 16-bit width and
                        // height, a 3-bit depth code, the CLUT id, and the 8-, 4- and 2-bit pixel
                        // codes used when the fill flag is set.
                        int regionId = dataBitArray.readBits(8);
                        dataBitArray.skipBits(4);
                        boolean fillFlag = dataBitArray.readBit();
                        dataBitArray.skipBits(3); // Reserved
                        int width = dataBitArray.readBits(16);
                        int height = dataBitArray.readBits(16);
                        dataBitArray.readBits(3); // Level of compatibility
                        int regionDepth = dataBitArray.readBits(3);
                        dataBitArray.skipBits(2); // Reserved
                        int clutId = dataBitArray.readBits(8);
                        int region8BitPixelCode = dataBitArray.readBits(8);
                        int region4BitPixelCode = dataBitArray.readBits(4);
                        int region2BitPixelCode = dataBitArray.readBits(2);
                        dataBitArray.skipBits(2); // Reserved
                        // The fixed region header is 10 bytes. Each object entry then takes 6
                        // bytes, or 8 when the object type is 1 or 2 and carries foreground and
                        // background pixel codes.
                        int remainingRegionCompositionBlockLength = dataFieldLength - 10;

                        SparseArray<DvbPageState.ObjectPlacement> objectPlacements = new SparseArray<>();
                        while (remainingRegionCompositionBlockLength > 0) {
                            int objectId = dataBitArray.readBits(16);
                            int objectType = dataBitArray.readBits(2);
                            dataBitArray.readBits(2); // Object provider
                            int objectHorizontalPosition = dataBitArray.readBits(12);
                            dataBitArray.skipBits(4); // Reserved
                            int objectVerticalPosition = dataBitArray.readBits(12);
                            remainingRegionCompositionBlockLength -= 6;

                            if (objectType == 1 || objectType == 2) {
                                dataBitArray.readBits(8); // Foreground pixel code
                                dataBitArray.readBits(8); // Background pixel code
                                remainingRegionCompositionBlockLength -= 2;
                            }

                            objectPlacements.put(
                                    objectId,
                                    new DvbPageState.ObjectPlacement(objectHorizontalPosition, objectVerticalPosition));
                        }

                        DvbPageState.RegionComposition regionComposition = new DvbPageState.RegionComposition(
                                regionId,
                                fillFlag,
                                width,
                                height,
                                regionDepth,
                                clutId,
                                region8BitPixelCode,
                                region4BitPixelCode,
                                region2BitPixelCode,
                                objectPlacements);

                        // In normal page state, placements from the stored region with the same id
                        // are copied into the new one. They overwrite any new placement that has
                        // the same object id.
                        if (pageComposition.state == PAGE_STATE_NORMAL) {
                            DvbPageState.RegionComposition oldRegionComposition = regions.get(regionComposition.id);
                            if (oldRegionComposition != null) {
                                for (int objectIndex = 0; objectIndex < oldRegionComposition.objects.size(); objectIndex++) {
                                    int id = oldRegionComposition.objects.keyAt(objectIndex);
                                    DvbPageState.ObjectPlacement object = oldRegionComposition.objects.valueAt(objectIndex);
                                    regionComposition.objects.put(id, object);
                                }
                            }
                        }
                        // The region is stored whether or not the merge ran, replacing any earlier
                        // region with this id.
                        regions.put(regionComposition.id, regionComposition);
                    }
                    break;
                }
                // CLUTs and objects are accepted from the main page and, into separate maps, from
                // the ancillary page. Segments for any other page are passed over by the
                // realignment at the loop end.
                case TYPE_CLUT_DEFINITION:
                    if (pageId == currentDvbState.pageId) {
                        DvbPageState.ClutDefinition clutDefinition = DvbPageState.parseClut(dataBitArray, dataFieldLength);
                        currentDvbState.cluts.put(clutDefinition.id, clutDefinition);
                    } else if (pageId == currentDvbState.ancillaryPageId) {
                        DvbPageState.ClutDefinition clutDefinition = DvbPageState.parseClut(dataBitArray, dataFieldLength);
                        currentDvbState.ancillaryCluts.put(clutDefinition.id, clutDefinition);
                    }
                    break;
                case TYPE_OBJECT_DATA:
                    if (pageId == currentDvbState.pageId) {
                        // parseObjectData is not given the field length; the skip at the bottom of
                        // the loop moves the reader on to the field end.
                        DvbPageState.ObjectData objectData = DvbPageState.parseObjectData(dataBitArray);
                        currentDvbState.objects.put(objectData.id, objectData);
                    } else if (pageId == currentDvbState.ancillaryPageId) {
                        DvbPageState.ObjectData objectData = DvbPageState.parseObjectData(dataBitArray);
                        currentDvbState.ancillaryObjects.put(objectData.id, objectData);
                    }
                    break;
                case TYPE_DISPLAY_DEFINITION:
                    if (pageId == currentDvbState.pageId) {
                        dataBitArray.skipBits(4); // Version number
                        boolean displayWindowFlag = dataBitArray.readBit();
                        dataBitArray.skipBits(3); // Reserved
                        int displayWidth = dataBitArray.readBits(16);
                        int displayHeight = dataBitArray.readBits(16);
                        int displayMinX;
                        int displayMaxX;
                        int displayMinY;
                        int displayMaxY;
                        // Without a display window, the window spans the whole display, from 0 to
                        // the declared width and height.
                        if (displayWindowFlag) {
                            displayMinX = dataBitArray.readBits(16);
                            displayMaxX = dataBitArray.readBits(16);
                            displayMinY = dataBitArray.readBits(16);
                            displayMaxY = dataBitArray.readBits(16);
                        } else {
                            displayMaxX = displayWidth;
                            displayMaxY = displayHeight;
                            displayMinX = 0;
                            displayMinY = 0;
                        }
                        // A stored display definition lasts until a reset or a later display
                        // definition segment replaces it.
                        currentDvbState.displayDefinition = new DvbPageState.DisplayDefinition(
                                displayWidth, displayHeight, displayMinX, displayMaxX, displayMinY, displayMaxY);
                    }
                    break;
                default:
                    break;
            }

            // This realigns to the field end for every segment type, including unknown types that
            // the default case ignores.
            dataBitArray.skipBytes(dataFieldPosition - dataBitArray.getPosition());
        }

        // Rendering uses the stored composition, which may have come from an earlier call.
        DvbPageState.PageComposition pageComposition = currentDvbState.pageComposition;
        if (pageComposition == null) {
            return Collections.emptyList();
        }

        // Falls back to the parser's default display when no display definition has been seen.
        DvbPageState.DisplayDefinition displayDefinition = currentDvbState.displayDefinition != null
                ? currentDvbState.displayDefinition : parser.defaultDisplay;

        Bitmap bitmap = this.parser.bitmap;
        // Width and height act as maximum coordinates, so the bitmap is one pixel larger in each
        // dimension; a width of 99 gives a 100-pixel bitmap. The bitmap is reused while its size
        // matches. Otherwise it is recreated and attached to the canvas.
        if (bitmap == null || displayDefinition.width + 1 != bitmap.getWidth()
                || displayDefinition.height + 1 != bitmap.getHeight()) {
            bitmap = Bitmap.createBitmap(displayDefinition.width + 1, displayDefinition.height + 1,
                    Bitmap.Config.ARGB_8888);
            this.parser.bitmap = bitmap;
            canvas.setBitmap(bitmap);
        }

        ArrayList<SubtitleCue> subtitles = new ArrayList<>();
        SparseArray<DvbPageState.PageRegion> regions = pageComposition.regions;
        for (int i = 0; i < regions.size(); i++) {
            // Each region is drawn inside a save/restore pair so its clip does not reach the next
            // region. Regions with no stored composition are skipped after restoring.
            canvas.save();
            DvbPageState.PageRegion pageRegion = regions.valueAt(i);
            int regionId = regions.keyAt(i);
            DvbPageState.RegionComposition regionComposition = currentDvbState.regions.get(regionId);
            if (regionComposition == null) {
                canvas.restore();
                continue;
            }

            // Base position of all objects in the region.
            int baseHorizontalAddress = pageRegion.horizontalAddress + displayDefinition.minX;
            int baseVerticalAddress = pageRegion.verticalAddress + displayDefinition.minY;

            // The clipping rectangle for the objects in the region.
            int clipRight = Math.min(baseHorizontalAddress + regionComposition.width,
                    displayDefinition.maxX);
            int clipBottom = Math.min(baseVerticalAddress + regionComposition.height,
                    displayDefinition.maxY);
            canvas.clipRect(baseHorizontalAddress, baseVerticalAddress, clipRight,
                    clipBottom);

            // The CLUT lookup order is the main page, then the ancillary page, then the parser's
            // default table.
            DvbPageState.ClutDefinition clutDefinition = currentDvbState.cluts.get(regionComposition.clutId);
            if (clutDefinition == null) {
                clutDefinition = currentDvbState.ancillaryCluts.get(regionComposition.clutId);
                if (clutDefinition == null) {
                    clutDefinition = parser.defaultClut;
                }
            }
            SparseArray<DvbPageState.ObjectPlacement> objects = regionComposition.objects;
            for (int j = 0; j < objects.size(); j++) {
                int objectId = objects.keyAt(j);
                DvbPageState.ObjectPlacement object = objects.valueAt(j);
                // Objects are looked up in the main page first and then the ancillary page. A
                // placement whose object data is missing draws nothing.
                DvbPageState.ObjectData objectData = currentDvbState.objects.get(objectId);
                if (objectData == null) {
                    objectData = currentDvbState.ancillaryObjects.get(objectId);
                }
                if (objectData == null) {
                    continue;
                }

                // A null paint is passed for objects with the non-modifying colour flag; all
                // others use the shared text paint.
                Paint paint = objectData.nonModifyingColorFlag ? null : this.parser.textPaint;

                // A depth of 3 selects the 8-bit entries, 2 the 4-bit ones, and any other value
                // the 2-bit ones.
                int[] clutEntries =
                        regionComposition.depth == 3
                                ? clutDefinition.colors8
                                : regionComposition.depth == 2 ? clutDefinition.colors4
                                : clutDefinition.colors2;
                DvbPageState.paintField(
                        objectData.topField,
                        clutEntries,
                        regionComposition.depth,
                        baseHorizontalAddress + object.x,
                        baseVerticalAddress + object.y,
                        paint,
                        canvas);
                // The bottom field uses the same origin as the top field, shifted one row down.
                DvbPageState.paintField(
                        objectData.bottomField,
                        clutEntries,
                        regionComposition.depth,
                        baseHorizontalAddress + object.x,
                        baseVerticalAddress + object.y + 1,
                        paint,
                        canvas);
            }

            // The fill is drawn after the objects, still inside the region clip. It uses the same
            // depth rule to pick which pixel code and colour table apply.
            if (regionComposition.fillFlag) {
                int color;
                if (regionComposition.depth == 3) {
                    color = clutDefinition.colors8[regionComposition.pixelCode8];
                } else if (regionComposition.depth == 2) {
                    color = clutDefinition.colors4[regionComposition.pixelCode4];
                } else {
                    color = clutDefinition.colors2[regionComposition.pixelCode2];
                }
                fillPaint.setColor(color);
                canvas.drawRect(baseHorizontalAddress, baseVerticalAddress, baseHorizontalAddress + regionComposition.width, baseVerticalAddress + regionComposition.height, fillPaint);
            }


            // The cue is cropped to the bitmap edge; a region 300 wide at x 600 on a 720-wide
            // bitmap yields a 120-wide crop. A region starting at or past the edge gets a
            // non-positive size and produces no cue, though it was still drawn.
            int cropWidth = Math.min(regionComposition.width,
                    this.parser.bitmap.getWidth() - baseHorizontalAddress);
            int cropHeight = Math.min(regionComposition.height,
                    this.parser.bitmap.getHeight() - baseVerticalAddress);
            if (cropWidth > 0 && cropHeight > 0) {
                SubtitleCue.Builder cb = new SubtitleCue.Builder();
                cb.bitmap = Bitmap.createBitmap(
                            this.parser.bitmap,
                            baseHorizontalAddress,
                            baseVerticalAddress,
                            cropWidth,
                            cropHeight);

                // Position, line, size and bitmap height are all fractions of the display width or
                // height, and the anchors and line type are set to 0.
                cb.position = baseHorizontalAddress / (float) displayDefinition.width;
                cb.positionAnchor = 0;

                cb.line = baseVerticalAddress / (float) displayDefinition.height;
                cb.lineType = 0;
                cb.lineAnchor = 0;

                cb.size = regionComposition.width / (float) displayDefinition.width;

                cb.bitmapHeight = regionComposition.height / (float) displayDefinition.height;
                subtitles.add(cb.build());
            }

            // Clears the clipped region area to transparent while the clip is still active. Later
            // regions are therefore cropped without this region's pixels.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.restore();
        }
        return Collections.unmodifiableList(subtitles);
    }
}
