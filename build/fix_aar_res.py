"""Rewrites an AAR's res/ folder into the forms that Debian's aapt 10 reads (build/prepare.sh):
<id name=…/> as <item type="id" …/>, no attr twice in one declare-styleable, no format= on an
android: attr inside a styleable, no android:lStar (androidx.core >= 1.7), a fraction dimen as an
<item>, @+id/x where a layout names x before it is declared, and no folder for API 30 or later
(Debian's framework-res is API 29, so their @android: names don't link)."""
import shutil
import os
import re
import sys

res = sys.argv[1]
id_tag = re.compile(r'<id\s+name="([^"]+)"\s*/>')
styleable = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
attr = re.compile(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)
fraction = re.compile(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>')
lstar = re.compile(r'\s*<attr\s+name="android:lStar"[^>]*/>')
id_ref = re.compile(r'"@id/([^"]+)"')


def fix_styleable(match):
    seen = set()

    def once(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        if a.group(1).startswith('android:'):
            return re.sub(r'\s+format="[^"]*"', '', a.group(0))
        return a.group(0)
    return match.group(1) + attr.sub(once, match.group(2)) + match.group(3)


for folder in os.listdir(res):
    if re.search(r'-v3\d\b', folder):
        shutil.rmtree(os.path.join(res, folder))

for folder, _, files in os.walk(res):
    for name in files:
        if not name.endswith('.xml'):
            continue
        path = os.path.join(folder, name)
        text = open(path, encoding='utf-8').read()
        new = text
        if os.path.basename(folder).startswith('values'):
            new = id_tag.sub(r'<item type="id" name="\1"/>', new)
            new = lstar.sub('', new)
            new = fraction.sub(r'<item name="\1" type="dimen">\2</item>', new)
            new = styleable.sub(fix_styleable, new)
        else:
            new = id_ref.sub(r'"@+id/\1"', new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
