#!/usr/bin/env python3
"""Points class files built on the old Android support library at androidx.

dagger-android-support 2.21 (the version whose members the checked-in Dagger code calls) is built
on android.support; this rewrites the class names in each class file's constant pool.
Usage: jetify.py CLASS_FILE...
"""
import struct
import sys

RENAMES = [
    (b'android/support/v4/app/', b'androidx/fragment/app/'),
    (b'android/support/v7/app/', b'androidx/appcompat/app/'),
    (b'android/support/annotation/', b'androidx/annotation/'),
]
# Bytes that follow the tag of each constant pool entry other than Utf8 (tag 1).
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in RENAMES:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


for name in sys.argv[1:]:
    with open(name, 'rb') as f:
        data = f.read()
    with open(name, 'wb') as f:
        f.write(jetify(data))
