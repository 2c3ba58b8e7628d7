#!/usr/bin/env python3
"""Does for ARouter's classes what Android's jetifier does in a Gradle build: the names of the
android.support classes they use are rewritten to their androidx names in each class file's
constant pool, so a routed androidx Fragment gets its arguments (the extras of the postcard)."""
import glob
import struct
import sys

NAMES = [(b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment")]


def jetify(path):
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out, i, k, changed = [data[:10]], 10, 1, False
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            for old, new in NAMES:
                if old + b"$" in s or old + b";" in s or s == old:
                    s = s.replace(old, new)
                    changed = True
            out.append(b"\x01" + struct.pack(">H", len(s)) + s)
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            if tag in (5, 6):
                k += 1
        k += 1
    if changed:
        out.append(data[i:])
        open(path, "wb").write(b"".join(out))


for f in glob.glob(sys.argv[1] + "/com/alibaba/android/arouter/**/*.class", recursive=True):
    jetify(f)
