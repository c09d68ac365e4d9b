#!/usr/bin/env python3
"""Copies an AAR's res/ folder so that Debian's aapt (framework API 29) can link it.

aapt rejects <macro>, <id> tags, fractions written as <dimen>, resources for API 30 and later,
attributes of the android package newer than API 29, a format given to an android attribute or to an attribute that another library already defined, attributes
named twice in one styleable, and @id/ references to ids that the library only declares elsewhere.
This copy drops or rewrites exactly those constructs and leaves every other resource as it is.
DEFINED_ATTRS_FILE keeps the names of the attributes that earlier libraries define.
Usage: filter_res.py KNOWN_ANDROID_ATTRS_FILE DEFINED_ATTRS_FILE SRC_RES DEST_RES
"""
import os
import re
import sys

known = set(open(sys.argv[1]).read().split())
defined_file = sys.argv[2]
defined = set(open(defined_file).read().split()) if os.path.exists(defined_file) else set()
src, dest = sys.argv[3], sys.argv[4]

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
ANDROID_ATTR = re.compile(r'\s+android:([A-Za-z_]+)="[^"]*"')
ITEM = re.compile(r'<item\s+name="android:([A-Za-z_]+)"[^>]*?(?:/>|>.*?</item>)', re.S)
STYLEABLE_ATTR = re.compile(r'<attr\b[^>]*?\bname="android:([A-Za-z_]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)
ATTR_DEF = re.compile(r'<attr\b([^>]*?)\bname="([A-Za-z_][A-Za-z0-9_.]*)"([^>]*?)(/>|>(.*?)</attr>)', re.S)
FORMAT = re.compile(r'\s*format="[^"]*"')
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
STYLEABLE = re.compile(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_NAME = re.compile(r'<attr\b[^>]*?\bname="([^"]+)"')


def drop_unknown(pattern, text):
    return pattern.sub(lambda m: m.group(0) if m.group(1) in known else '', text)


def dedupe_styleable(m):
    seen, out = set(), []
    for part in re.split(r'(?=<attr\s)', m.group(2)):
        name = ATTR_NAME.match(part.lstrip())
        if name and name.group(1) in seen:
            out.append(re.sub(r'^\s*<attr\b[^>]*?(/>|>.*?</attr>)', '', part, flags=re.S))
            continue
        if name:
            seen.add(name.group(1))
        out.append(part)
    return m.group(1) + ''.join(out) + m.group(3)


def define_once(m, in_styleable):
    """Keeps the first library's definition of an attribute; in a styleable a later one becomes a
    reference, outside one it is dropped."""
    name, body = m.group(2), m.group(5) or ''
    if not (FORMAT.search(m.group(1) + m.group(3)) or '<enum' in body or '<flag' in body):
        return m.group(0)
    if name in defined:
        return '<attr name="%s"/>' % name if in_styleable else ''
    new_defs.add(name)
    return m.group(0)


def define_attrs_once(text):
    out, last = [], 0
    for m in STYLEABLE.finditer(text):
        out.append(ATTR_DEF.sub(lambda a: define_once(a, False), text[last:m.start()]))
        out.append(m.group(1) + ATTR_DEF.sub(lambda a: define_once(a, True), m.group(2)) + m.group(3))
        last = m.end()
    out.append(ATTR_DEF.sub(lambda a: define_once(a, False), text[last:]))
    return ''.join(out)


new_defs = set()


macros = {}
for root, _, files in os.walk(src):
    for f in files:
        if f.endswith('.xml') and os.path.basename(root).startswith('values'):
            for name, value in MACRO.findall(open(os.path.join(root, f), encoding='utf-8').read()):
                macros[name] = value.strip()

for root, _, files in os.walk(src):
    folder = os.path.basename(root)
    if re.search(r'-v(3[0-9])(-|$)', folder):
        continue
    out_dir = os.path.join(dest, os.path.relpath(root, src))
    os.makedirs(out_dir, exist_ok=True)
    for f in files:
        path = os.path.join(root, f)
        if not f.endswith('.xml'):
            with open(path, 'rb') as i, open(os.path.join(out_dir, f), 'wb') as o:
                o.write(i.read())
            continue
        text = open(path, encoding='utf-8').read()
        text = MACRO.sub('', text)
        for _ in range(3):
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = drop_unknown(ANDROID_ATTR, text)
        if folder.startswith('values'):
            text = drop_unknown(ITEM, text)
            text = drop_unknown(STYLEABLE_ATTR, text)
            text = re.sub(r'<dimen\s+name="([^"]+)">\s*([0-9.]+%)\s*</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\b([^>]*?)\bname="(android:[A-Za-z_]+)"([^>]*?)(/>|>(.*?)</attr>)',
                          lambda m: '<attr name="%s"/>' % m.group(2), text, flags=re.S)
            text = define_attrs_once(text)
            text = STYLEABLE.sub(dedupe_styleable, text)
        else:
            text = text.replace('"@id/', '"@+id/')
        with open(os.path.join(out_dir, f), 'w', encoding='utf-8') as o:
            o.write(text)

with open(defined_file, 'a') as f:
    f.write('\n'.join(sorted(new_defs)) + '\n')
