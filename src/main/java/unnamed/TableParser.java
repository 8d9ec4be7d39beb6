/*
 * Parses pipe-delimited tables inside a block-based markdown parser. TableBlockStarter accepts a
 * one-line paragraph containing a pipe when the current line is a valid delimiter row. It then
 * creates a TableParser that holds the column alignments and header cells. addLine drops the first
 * line it receives and stores later lines as body rows, while tryContinue keeps the block open on
 * any line with a pipe. parseInlines finally builds the head, header row, body and cells, running
 * inline parsing on each trimmed cell.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.ui.Alignment;

public final class TableParser extends DefaultVisitor {
    /**
     * The table node returned by getBlock and filled in by parseInlines.
     */
    public final TableBlockNode parserState = new TableBlockNode();
    public final ArrayList<CharSequence> bodyRows = new ArrayList<>();
    public final ArrayList<TableCellNode.Alignment> alignments;
    public final ArrayList<String> headerCells;
    /**
     * Stays true until the first addLine call, so the first line passed in is discarded and only
     * later lines become body rows.
     */
    public boolean skipHeader = true;

    public static final class TableBlockStarter extends BlockStarterBase {
        @Override
        public final ItemSlots tryStart(TokenInput input, TokenInput.Matched matched) {
            CharSequence charSequence = input.line;
            StringBuilder header = matched.paragraphContent();
            if (header == null || !header.toString().contains("|")) {
                return null;
            }
            if (header.toString().contains("\n")) {
                return null;
            }
            // The rest of the current line from the parser's index is the candidate delimiter row.
            CharSequence separator = charSequence.subSequence(input.index, charSequence.length());
            // Parse the delimiter row: one alignment per column, or null if the row is not a separator
            ArrayList<TableCellNode.Alignment> alignments = new ArrayList<>();
            // pipes counts pipes seen since the last column spec, while sawPipe records that the
            // row contained a pipe at all.
            int pos = 0;
            boolean sawPipe = false;
            int pipes = 0;
            while (true) {
                int length = separator.length();
                boolean right = true;
                if (pos < length) {
                    char charAt = separator.charAt(pos);
                    if (charAt == '\t' || charAt == ' ') {
                        pos++;
                        continue;
                    }
                    if (charAt != '-' && charAt != ':') {
                        if (charAt == '|') {
                            pos++;
                            // A second pipe with no column spec in between, as in '||', falls
                            // through and rejects the row.
                            if (++pipes <= 1) {
                                sawPipe = true;
                                continue;
                            }
                        }
                    } else if (pipes != 0 || alignments.isEmpty()) {
                        // A column spec is accepted only as the first one or after a pipe, so '---
                        // ---' is rejected.
                        boolean left;
                        if (charAt == ':') {
                            pos++;
                            left = true;
                        } else {
                            left = false;
                        }
                        boolean sawDash = false;
                        while (pos < separator.length() && separator.charAt(pos) == '-') {
                            pos++;
                            sawDash = true;
                        }
                        // A spec needs at least one dash, so a lone ':' rejects the row. ':-:'
                        // maps to CENTER, ':--' to LEFT, '--:' to RIGHT and '---' to null.
                        if (sawDash) {
                            if (pos < separator.length() && separator.charAt(pos) == ':') {
                                pos++;
                            } else {
                                right = false;
                            }
                            alignments.add(left && right ? TableCellNode.Alignment.CENTER
                                    : left ? TableCellNode.Alignment.LEFT : right ? TableCellNode.Alignment.RIGHT : null);
                            pipes = 0;
                            continue;
                        }
                    }
                } else if (sawPipe) {
                    // The end of the line is accepted only if a pipe was seen, so a line of '---'
                    // alone is not a delimiter row.
                    break;
                }
                // Any other character, a doubled pipe or a line without a pipe ends up here and
                // invalidates the row.
                alignments = null;
                break;
            }
            if (alignments == null || alignments.isEmpty()) {
                return null;
            }
            ArrayList<String> headerCells = TableParser.splitRow(header);
            // More header cells than delimiter columns rejects the table, while extra delimiter
            // columns are allowed. For example, header 'a|b|c' with '---|---' gives 3 > 2 and
            // returns null.
            if (alignments.size() < headerCells.size()) {
                return null;
            }
            BlockHandler[] handlers = {new TableParser(alignments, headerCells)};
            ItemSlots result = new ItemSlots(handlers);
            result.lastIndex = input.index;
            result.dirty = true;
            return result;
        }
    }

    public TableParser(ArrayList<TableCellNode.Alignment> alignments, ArrayList<String> headerCells) {
        this.alignments = alignments;
        this.headerCells = headerCells;
    }

    @Override
    public final ListItemBase getBlock() {
        return this.parserState;
    }

    @Override
    public final void parseInlines(InlineTextParser inlineParser) {
        ArrayList<String> list = this.headerCells;
        int size = list.size();
        TreeNode head = new DefaultDispatcherBase();
        TreeNode table = this.parserState;
        table.appendChild(head);
        TreeNode headerRow = new TableRowNode();
        head.appendChild(headerRow);
        // The header's cell count is the column count used for every row.
        for (int i = 0; i < size; i++) {
            TableCellNode cell = createCell(list.get(i), i, inlineParser);
            cell.header = true;
            headerRow.appendChild(cell);
        }
        TreeNode body = null;
        for (CharSequence charSequence : this.bodyRows) {
            ArrayList<String> cells = splitRow(charSequence);
            TreeNode row = new TableRowNode();
            // Body rows are padded with empty cells or truncated to the header width. A one-cell
            // row under a three-cell header gets two empty cells, and a four-cell row loses its
            // last cell.
            for (int i2 = 0; i2 < size; i2++) {
                row.appendChild(createCell(i2 < cells.size() ? cells.get(i2) : "", i2, inlineParser));
            }
            // The body node is created lazily, so a table with no body rows has only a head.
            if (body == null) {
                body = new TableBodyNode();
                table.appendChild(body);
            }
            body.appendChild(row);
        }
    }

    @Override
    public final void addLine(CharSequence charSequence) {
        if (this.skipHeader) {
            this.skipHeader = false;
            return;
        }
        this.bodyRows.add(charSequence);
    }

    @Override
    public final TokenResult tryContinue(TokenInput input) {
        // Any line containing a pipe anywhere continues the table, and any other line ends it.
        if (input.line.toString().contains("|")) {
            return TokenResult.atIndex(input.index);
        }
        return null;
    }

    public final TableCellNode createCell(String str, int column, InlineTextParser inlineParser) {
        TableCellNode cell = new TableCellNode();
        // A column beyond the alignment list keeps the cell's default alignment.
        if (column < this.alignments.size()) {
            cell.alignment = this.alignments.get(column);
        }
        inlineParser.parse(str.trim(), cell);
        return cell;
    }

    public static ArrayList<String> splitRow(CharSequence charSequence) {
        // One leading pipe is dropped after trimming; a trailing pipe just closes the last cell,
        // so it adds no empty cell.
        String line = charSequence.toString().trim();
        if (line.startsWith("|")) {
            line = line.substring(1);
        }
        ArrayList<String> arrayList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        int pos = 0;
        while (pos < line.length()) {
            char charAt = line.charAt(pos);
            // 92 is a backslash and 124 a pipe. A backslash followed by a pipe yields a literal
            // pipe in the cell, and any other backslash is kept as is.
            if (charAt != 92) {
                if (charAt != 124) {
                    stringBuilder.append(charAt);
                } else {
                    arrayList.add(stringBuilder.toString());
                    stringBuilder.setLength(0);
                }
            } else {
                int next = pos + 1;
                if (next < line.length() && line.charAt(next) == '|') {
                    stringBuilder.append('|');
                    pos = next;
                } else {
                    stringBuilder.append('\\');
                }
            }
            pos++;
        }
        // Text after the last pipe becomes a cell only if it is non-empty, so '|a|b|' and 'a|b'
        // both give [a, b].
        if (stringBuilder.length() > 0) {
            arrayList.add(stringBuilder.toString());
        }
        return arrayList;
    }
}
