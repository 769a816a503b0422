#!/usr/bin/env python3
"""Rewrites an AAR's resources (in the build's unpacked copy) into the form Debian's aapt (aapt 1)
reads: <id name=".."/> becomes <item type="id" name=".."/>, an attr listed twice in one
declare-styleable is kept once, an android: attr loses the format it can't redefine, and a layout's
forward @id/ reference becomes @+id/. Usage: fix-res.py RES_DIR"""
import os, re, sys

ID = re.compile(r'<id\s+name="([^"]+)"\s*/>')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ANDROID_FORMAT = re.compile(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:)')
ANDROID_FORMAT2 = re.compile(r'(<attr\b[^>]*?name="android:[^"]*")\s+format="[^"]*"')
ATTR = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)


def dedupe(match):
    seen, body = set(), match.group(2)

    def keep(attr):
        if attr.group(1) in seen:
            return ''
        seen.add(attr.group(1))
        return attr.group(0)
    return match.group(1) + ATTR.sub(keep, body) + match.group(3)


for folder, _, names in os.walk(sys.argv[1]):
    kind = os.path.basename(folder).split('-')[0]
    if kind not in ('values', 'layout'):
        continue
    for name in names:
        path = os.path.join(folder, name)
        text = open(path, encoding='utf-8').read()
        if kind == 'layout':
            fixed = text.replace('"@id/', '"@+id/')
        else:
            fixed = ID.sub(r'<item type="id" name="\1"/>', text)
            fixed = ANDROID_FORMAT2.sub(r'\1', ANDROID_FORMAT.sub(r'\1\2', fixed))
            fixed = STYLEABLE.sub(dedupe, fixed)
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)
