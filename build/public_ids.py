#!/usr/bin/env python3
"""Keeps the numeric resource ids that the sources hold (e.g. 2131231174 = 0x7f0801c6).

Run by hand when sources with raw ids come or change: `python3 build/public_ids.py`.
For every literal 0x7fTTEEEE in src/main/java whose call site takes a resource (the type byte TT
gives the type), it names the resource from its call site (the variable, argument or binding it
feeds; else the file and the entry number) and writes:
  - src/main/res/values/public.xml: <public> entries that pin each resource to its id;
  - src/main/res/values/raw_ids.xml: the values of the value resources named only by number
    (strings in plain words of their name, ids, colors, dimens, plurals, integers, styles);
  - placeholder files for drawables, anims, fonts and layouts named only by number.
aapt v1 gives one type one type id, and always type 1 to attr (so the anim ids, type 1 here,
cannot stay): where a type shows under two type ids, the majority is kept
and the call sites of the rest are listed in build/public_ids-minority.txt (those are mended to
R.<type>.<name> references in place).
Decompiled library copies that stay out of the build (styleable tables of appcompat/material)
are not read.
"""
import collections
import os
import re
import struct
import sys
import zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
RES = os.path.join(ROOT, 'src', 'main', 'res')
SKIP_FILES = {'StyleableAttrIds.java', 'ResourceStyleables.java', 'InsetAlertDialogBuilder.java', 'SeekBarHelper.java'}
TYPES = {0x01: 'anim', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id', 0x0b: 'id',
         0x0c: 'integer', 0x0d: 'layout', 0x0e: 'layout', 0x12: 'plurals', 0x13: 'string', 0x14: 'string', 0x15: 'style'}
GENERIC = {'painter', 'text', 'title', 'message', 'label', 'icon', 'description', 'content_description', 'placeholder',
           'string', 'value', 'res', 'drawable', 'image', 'name', 'id', 'missing_id', 'it', 'view', 'body', 'subtitle',
           'res_id', 'text_res', 'icon_res', 'string_res', 'drawable_res', 'color', 'layout', 'button_text', 'cta',
           'header', 'heading', 'hint', 'error', 'result', 'resource', 'str', 'tmp', 'f', 's', 'x', 'y', 'key'}


JAVA_KEYWORDS = set('abstract assert boolean break byte case catch char class const continue default do double else '
                    'enum extends final finally float for goto if implements import instanceof int interface long '
                    'native new package private protected public return short static strictfp super switch '
                    'synchronized this throw throws transient try void volatile while true false null'.split())


def snake(s):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', s)
    s = re.sub(r'[^A-Za-z0-9]+', '_', s).strip('_').lower()
    return re.sub(r'_+', '_', s)


def words(name):
    s = name.replace('_', ' ').strip()
    return (s[:1].upper() + s[1:]) if s else s


def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')


def hint(lines, i, lit, kind):
    """A name for the resource from the lines around its literal, or None."""
    line = lines[i]
    if kind == 'layout':
        for j in range(max(0, i - 3), min(len(lines), i + 20)):
            m = re.search(r'\b([A-Z]\w*?)Binding\b', lines[j])
            if m and m.group(1) not in ('View', 'Data'):
                return snake(m.group(1))
    m = re.search(r'\b(?:val|var)\s+(\w+)\s*(?::\s*[\w.<>?, ]+)?=\s*[^=]*\b' + lit + r'\b', line)
    if m and snake(m.group(1)) not in ('missing_id', 'id'):
        return snake(m.group(1))
    if re.search(r'\b(?:missingId|id)\s*=\s*' + lit + r'\b', line):
        for j in range(i + 1, min(len(lines), i + 3)):
            m = re.search(r'\b(?:val|var)\s+(\w+)\s*(?::\s*[\w.<>?, ]+)?=', lines[j])
            if m:
                return snake(m.group(1))
    m = re.search(r'\b(\w+)\s*=\s*(?:[\w.]+\()?(?:id\s*=\s*)?' + lit + r'\b', line)
    if m and m.group(1) not in ('missingId', 'id', 'val', 'var'):
        return snake(m.group(1))
    m = re.search(r'"([^"]{2,40})"\s*to\s*' + lit + r'\b', line)
    if m:
        return snake(m.group(1))
    m = re.search(r'\b(\w+)\s*\(\s*(?:[\w.]+\()?' + lit + r'\b', line)
    if m and kind == 'id' and m.group(1) not in ('findViewById', 'findChildViewById', 'findById', 'requireViewById'):
        return None
    return None


GENERATED = os.path.join(ROOT, 'build', 'public_ids-files.txt')


def main():
    # Files this script wrote last time are made again, so they do not count as existing names.
    if os.path.exists(GENERATED):
        for rel in open(GENERATED).read().split():
            p = os.path.join(ROOT, rel)
            if os.path.exists(p):
                os.remove(p)
    made = []
    found = collections.defaultdict(list)   # value -> [(path, line index, kind, hint)]
    for dp, _, fs in os.walk(SRC):
        for f in fs:
            if f in SKIP_FILES or not f.endswith(('.kt', '.java')):
                continue
            p = os.path.join(dp, f)
            lines = open(p, encoding='utf-8', errors='replace').read().split('\n')
            for i, l in enumerate(lines):
                for m in re.finditer(r'\b(21[34][0-9]{7})\b', l):
                    v = int(m.group(1))
                    t = (v >> 16) & 0xff
                    if v >> 24 != 0x7f or t not in TYPES:
                        continue
                    kind = TYPES[t]
                    found[v].append((p, i, kind, hint(lines, i, m.group(1), kind)))
    by_kind = collections.defaultdict(collections.Counter)
    for v in found:
        by_kind[TYPES[(v >> 16) & 0xff]][(v >> 16) & 0xff] += 1
    major = {k: c.most_common(1)[0][0] for k, c in by_kind.items()}
    # aapt v1 makes attr type 1 whatever public.xml says, so anim ids (type 1 here) cannot stay.
    major['anim'] = None

    existing = collections.defaultdict(set)
    for dp, _, fs in os.walk(RES):
        d = os.path.basename(dp)
        for f in fs:
            if d.startswith('values'):
                if f in ('public.xml', 'raw_ids.xml'):
                    continue
                t = open(os.path.join(dp, f), encoding='utf-8').read()
                for m in re.finditer(r'<(string|color|dimen|plurals|integer|bool|style)\s+name="([^"]+)"', t):
                    existing[m.group(1)].add(m.group(2).replace('.', '_'))
                for m in re.finditer(r'<item\s+type="(\w+)"\s+name="([^"]+)"', t):
                    existing[m.group(1)].add(m.group(2))
                for m in re.finditer(r'<item\s+name="([^"]+)"\s+type="(\w+)"', t):
                    existing[m.group(2)].add(m.group(1))
            else:
                existing[d.split('-')[0]].add(f.split('.')[0])

    names = {}
    taken = collections.defaultdict(set)
    minority = []
    for v in sorted(found):
        t = (v >> 16) & 0xff
        kind = TYPES[t]
        stem = snake(os.path.splitext(os.path.basename(found[v][0][0]))[0].replace('.2', ''))
        cands = [h for (_, _, _, h) in found[v] if h]
        base = None
        for c in cands:
            if c and c not in GENERIC and not re.fullmatch(r'[a-z]\d*|.*\d{3,}', c):
                base = c
                break
        if base is None and cands and cands[0]:
            base = stem + '_' + re.sub(r'\d+$', '', cands[0]).strip('_')
        if base is None:
            base = stem
        base = re.sub(r'\d+$', '', base).strip('_') or stem
        if not re.match(r'[a-z]', base):
            base = kind + '_' + base
        if base in JAVA_KEYWORDS:
            base = stem + '_' + base
        name = base[:60]
        clash = name in taken[kind] or (kind != 'id' and name in existing[kind])
        if clash:
            name = '%s_%04x' % (base[:54], v & 0xffff)
        taken[kind].add(name)
        names[v] = name
        if t != major[kind]:
            for (p, i, _, _) in found[v]:
                minority.append('%s:%d %s 0x%08x -> R.%s.%s' % (os.path.relpath(p, ROOT), i + 1, kind, v, kind, name))

    os.makedirs(os.path.join(RES, 'values'), exist_ok=True)
    out = ['<?xml version="1.0" encoding="utf-8"?>',
           '<!-- Generated by build/public_ids.py: the ids the sources hold as numbers. -->', '<resources>']
    for v in sorted(names):
        t = (v >> 16) & 0xff
        kind = TYPES[t]
        if t != major[kind]:
            continue
        out.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, names[v], v))
    out.append('</resources>\n')
    open(os.path.join(RES, 'values', 'public.xml'), 'w').write('\n'.join(out))

    vals = ['<?xml version="1.0" encoding="utf-8"?>',
            '<!-- Generated by build/public_ids.py: value resources the sources name only by number. -->', '<resources>']
    for v in sorted(names):
        kind, n = TYPES[(v >> 16) & 0xff], names[v]
        if n in existing[kind]:
            continue
        if kind == 'string':
            vals.append('    <string name="%s">%s</string>' % (n, esc(words(n))))
        elif kind == 'plurals':
            vals.append('    <plurals name="%s">\n        <item quantity="one">%%d %s</item>\n'
                        '        <item quantity="other">%%d %s</item>\n    </plurals>' % (n, esc(words(n)), esc(words(n))))
        elif kind == 'id':
            vals.append('    <item type="id" name="%s" />' % n)
        elif kind == 'color':
            vals.append('    <color name="%s">#808080</color>' % n)
        elif kind == 'dimen':
            vals.append('    <dimen name="%s">8dp</dimen>' % n)
        elif kind == 'integer':
            vals.append('    <integer name="%s">0</integer>' % n)
        elif kind == 'style':
            vals.append('    <style name="%s" />' % n)
    vals.append('</resources>\n')
    open(os.path.join(RES, 'values', 'raw_ids.xml'), 'w').write('\n'.join(vals))

    for v in sorted(names):
        kind, n = TYPES[(v >> 16) & 0xff], names[v]
        if n in existing[kind]:
            continue
        if kind == 'drawable':
            path = os.path.join(RES, 'drawable', n + '.png')
            os.makedirs(os.path.dirname(path), exist_ok=True)
            open(path, 'wb').write(png(24, 24, (0x80, 0x80, 0x80)))
            made.append(path)
        elif kind == 'anim':
            path = os.path.join(RES, 'anim', n + '.xml')
            os.makedirs(os.path.dirname(path), exist_ok=True)
            open(path, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android"'
                                  ' android:duration="250" android:fromAlpha="1" android:toAlpha="1" />\n')
            made.append(path)
        elif kind == 'font':
            import shutil
            path = os.path.join(RES, 'font', n + '.ttf')
            os.makedirs(os.path.dirname(path), exist_ok=True)
            shutil.copy('/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf', path)
            made.append(path)
        elif kind == 'layout':
            path = os.path.join(RES, 'layout', n + '.xml')
            if not os.path.exists(path):
                os.makedirs(os.path.dirname(path), exist_ok=True)
                open(path, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
                                      '    android:layout_width="match_parent"\n    android:layout_height="match_parent" />\n')
                made.append(path)
    open(GENERATED, 'w').write(''.join(os.path.relpath(p, ROOT) + '\n' for p in sorted(made)))
    open(os.path.join(ROOT, 'build', 'public_ids-minority.txt'), 'w').write('\n'.join(minority) + '\n')
    print(len(names), 'ids;', {k: major[k] for k in major}, len(minority), 'minority call sites')


def png(w, h, rgb):
    rows = b''
    for _ in range(h):
        rows += b'\x00' + (bytes(rgb) + b'\xff') * w

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))


if __name__ == '__main__':
    sys.exit(main())
