"""Rewrites a copy of the AARs' res so that Debian's aapt (v1) accepts them:
1. <id name="x"/> in values becomes <item type="id" name="x"/>;
2. in a declare-styleable, an android: attr loses its format and is listed once;
3. "@id/x" in layouts becomes "@+id/x", since aapt v1 wants ids declared before use."""
import os
import re
import sys

root = sys.argv[1]
for d, _, files in os.walk(root):
    if '/res/' not in d + '/':
        continue
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(d, f)
        s = open(p, encoding='utf-8').read()
        t = s
        if os.path.basename(d).startswith('values'):
            t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)

            def styleable(m):
                seen = set()

                def attr(a):
                    name = a.group(1)
                    if not name.startswith('android:'):
                        return a.group(0)
                    if name in seen:
                        return ''
                    seen.add(name)
                    return '<attr name="%s"/>' % name
                body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, m.group(2), flags=re.S)
                return m.group(1) + body + m.group(3)
            t = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, t, flags=re.S)
        elif os.path.basename(d).startswith('layout'):
            t = re.sub(r'"@id/', '"@+id/', t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
