#!/usr/bin/env python3
"""Points class files built on the old Android support library at androidx.

dagger-android-support 2.21 (the version whose members the checked-in Dagger code calls), album 2.1.3,
ahbottomnavigation 2.2.0, material-dialogs 0.9.6.0 and materialprogressbar 1.4.2 are built on
android.support; this rewrites the class names in each class file's constant pool, and the
dotted names of the views in their resource XML files.
Usage: jetify.py CLASS_OR_XML_FILE...
"""
import struct
import sys

RENAMES = [
    # Classes that moved to their own artifact come before the package-wide renames.
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
    (b'android/support/v7/widget/LinearLayoutManager', b'androidx/recyclerview/widget/LinearLayoutManager'),
    (b'android/support/v7/widget/GridLayoutManager', b'androidx/recyclerview/widget/GridLayoutManager'),
    (b'android/support/v7/widget/StaggeredGridLayoutManager', b'androidx/recyclerview/widget/StaggeredGridLayoutManager'),
    (b'android/support/v7/widget/CardView', b'androidx/cardview/widget/CardView'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/PagerAdapter', b'androidx/viewpager/widget/PagerAdapter'),
    (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
    (b'android/support/design/widget/Snackbar', b'com/google/android/material/snackbar/Snackbar'),
    (b'android/support/design/widget/BottomSheetDialog', b'com/google/android/material/bottomsheet/BottomSheetDialog'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/design/widget/FloatingActionButton', b'com/google/android/material/floatingactionbutton/FloatingActionButton'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/TabLayout', b'com/google/android/material/tabs/TabLayout'),
    (b'android/support/design/R', b'com/google/android/material/R'),
    (b'android/support/v4/view/animation/LinearOutSlowInInterpolator', b'androidx/interpolator/view/animation/LinearOutSlowInInterpolator'),
    (b'android/support/v4/util/SimpleArrayMap', b'androidx/collection/SimpleArrayMap'),
    (b'android/support/v4/app/', b'androidx/fragment/app/'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/content/', b'androidx/core/content/'),
    (b'android/support/v4/graphics/', b'androidx/core/graphics/'),
    (b'android/support/v7/app/', b'androidx/appcompat/app/'),
    (b'android/support/v7/widget/', b'androidx/appcompat/widget/'),
    (b'android/support/v7/view/', b'androidx/appcompat/view/'),
    (b'android/support/v7/content/', b'androidx/appcompat/content/'),
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/arch/lifecycle/', b'androidx/lifecycle/'),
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
        if name.endswith('.xml'):
            for old, new in RENAMES:
                data = data.replace(old.replace(b'/', b'.'), new.replace(b'/', b'.'))
            f.write(data)
        else:
            f.write(jetify(data))
