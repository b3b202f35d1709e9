/*
 * Builds a fixed, in-code list of thirty profile entries and shows them as a vertical scrolling
 * list. onCreate inflates the layout, finds the RecyclerView and connects it to a ListViewAdapter
 * built with the spots list while that list is still empty. Only after that does it append the
 * entries, shuffle them and tell the adapter its data changed. Nothing is loaded from storage or
 * the network, so every new instance of the activity rebuilds the same thirty entries from
 * scratch.
 */
package com.chat.freedating

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import java.util.Collections

/**
 * Only onCreate is overridden, so the list is built once for each activity instance, and other
 * lifecycle steps leave the data untouched.
 */
class ListViewActivity : AppCompatActivity() {

    /**
     * The list is created along with the activity object, so a recreated activity (for example
     * after a configuration change) starts empty and never keeps duplicates from an earlier
     * onCreate. The reference is val, but the contents are changed in place further down.
     */
    val spots = java.util.ArrayList<Spot>()
    /**
     * Both lateinit fields are assigned in onCreate, and reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ListViewAdapter
    /**
     * The declared RecyclerView type fixes the type parameter that findViewById infers in
     * onCreate.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * savedInstanceState is only passed on to super, so the activity restores none of its own
     * state and the list contents and order are rebuilt on every call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before findViewById, because the recycler view only exists once this
        // layout has been inflated.
        setContentView(R.layout.activity_list_view)
        recyclerView = findViewById(R.id.recycler)
        // The adapter is built while spots is still empty, and the entries added below reach the
        // screen through the notifyDataSetChanged call at the end of this method.
        adapter = ListViewAdapter(spots, this)
        // This tells RecyclerView that changes to the adapter's content do not change its own
        // size, so it can skip measuring itself again when items change. That only holds while the
        // layout gives the recycler a size that does not depend on its contents.
        recyclerView.setHasFixedSize(true)
        // A LinearLayoutManager built with only a context lays items out vertically, from top to
        // bottom, not reversed.
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setAdapter(adapter)

        // Each age string includes its own leading separator and unit text rather than a bare
        // number, so it cannot be parsed or sorted as an age without stripping that text. The
        // descriptions vary widely in length, and some contain embedded or trailing "\n" line
        // breaks.
        spots.add(Spot(
            name = "بشرى", age = "، 20 سنة",
            imgId = R.drawable.img1, flagId = R.drawable.c1,
            message = "صريحة أحب تسوق والموضة و السفر",
            onlineStatus = true, genderStatus = true
            ))
        // Of the thirty entries, eight pass onlineStatus = false and six pass genderStatus =
        // false. This entry and the one with img20 are the only two that set both to false.
        spots.add(Spot(
            name = "انور", age = "، 23 سنة",
            imgId = R.drawable.img2, flagId = R.drawable.egypt,
            message = "لا اقارن نفسي بأي شخص أخر .. ولا اهتم لان اكون افضل من غيري .. اقارن نفسي بنفسي قبل عام .. وأهتم لأكون نفسي بعد عام",
            onlineStatus = false,genderStatus = false
            ))
        spots.add(Spot(
            name = "حياة", age = "، 21 سنة",
            imgId = R.drawable.img3, flagId = R.drawable.alj,
            message = "حنونة مرحة محبة مثقفة",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "زكية", age = "، 25 سنة",
            imgId = R.drawable.img4, flagId = R.drawable.alj,
            message = "احب الحياه احب كل شي ايجابي",
            onlineStatus = true,genderStatus = true
            ))
        // Unlike imgId, flagId is reused. R.drawable.c1, alj, tuns, egypt and arab each appear on
        // more than one entry, so the flag cannot identify an entry either.
        spots.add(Spot(
            name = "زهرة", age = "، 19 سنة",
            imgId = R.drawable.img5, flagId = R.drawable.arab,
            message = "هادئة واقعية منطقية لا احب النكد",
            onlineStatus = false,genderStatus = true
            ))
        spots.add(Spot(
            name = "ضحى", age = "، 21 سنة",
            imgId = R.drawable.img6, flagId = R.drawable.tuns,
            message = "البساطة رائعة في كل شي",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "ضياء", age = "، 22 سنة",
            imgId = R.drawable.img7, flagId = R.drawable.egypt,
            message = "طيبة ومرحة اجتماعية بحب ناس",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "يونس", age = "، 26 سنة",
            imgId = R.drawable.img8, flagId = R.drawable.tuns,
            message = "أنا إنسان طموح ؤولد لوقت حنون رمنسي إلا حد لايوصف",
            onlineStatus = true,genderStatus = false
            ))
        spots.add(Spot(
            name = "فردوس", age = "، 23 سنة",
            imgId = R.drawable.img9, flagId = R.drawable.tuns,
            message = "انا مش هتكلم عن نفسي تمام انا من مواليد الدلو ممكن تعرف معلومات اكتر من النت او تسال وانا هجاوب",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "كوثر", age = "، 26 سنة",
            imgId = R.drawable.img10, flagId = R.drawable.egypt,
            message = "شخصيه رزينه واسلوب راقي وحنونه طيبه احب المرح والحياة",
            onlineStatus = false,genderStatus = true
            ))
        spots.add(Spot(
            name = "هاجر", age = "، 21 سنة",
            imgId = R.drawable.img11, flagId = R.drawable.c1,
            message = "فتاة مرحة و طموحة و رياضية أحب السفر و الرحلات السياحية أعشق الطبخ و الحلويات و ديكور البيت و أهتم بغرس جميع انواع الورود أحب رجل حنون و طيب و مخلص و يقدس الحياة الزوجية",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "هدى", age = "، 18 سنة",
            imgId = R.drawable.img12, flagId = R.drawable.alj,
            message = "انا انسانة صادقة واحب فعل الخير",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "أمين", age = "، 24 سنة",
            imgId = R.drawable.img13, flagId = R.drawable.egypt,
            message = "موظف في الحكومة مستقل في كل شي الدخل الشهري ممتاز",
            onlineStatus = true,genderStatus = false
            ))
        spots.add(Spot(
            name = "سمية", age = "، 20 سنة",
            imgId = R.drawable.img14, flagId = R.drawable.c1,
            message = "أعشق بقوه الرجل الوحيد في حياتي",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "أميمة", age = "، 19 سنة",
            imgId = R.drawable.img15, flagId = R.drawable.tuns,
            message = "احب المزح والمرح\nاحب طلعات وضحك وكل شي جميل\nواكره أحد يتمسخر على أحد حتى لو كان غلطان ",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "رجاء", age = "، 21 سنة",
            imgId = R.drawable.img16, flagId = R.drawable.tuns,
            message = "حاده نوعا ما\nطباخه ماهره متحمله للمسئوليه \nطموحه غير اعتماديه احب ان اسعي لتحقيق اهدافي \nاتقبل اراء الغير \n",
            onlineStatus = false,genderStatus = true
            ))
        spots.add(Spot(
            name = "مراد", age = "، 28 سنة",
            imgId = R.drawable.img17, flagId = R.drawable.c1,
            message = "حاب اكوون مع بنت تهتم فيني و تكوون جنبي بكل وقت و كماان اهتم فيهاا",
            onlineStatus = true,genderStatus = false
            ))
        spots.add(Spot(
            name = "سهام", age = "، 18 سنة",
            imgId = R.drawable.img18, flagId = R.drawable.c1,
            message = "انسانة غيورة كثير ،نشيطة،متفائلة،بحب النظام بالحياة واعشق السفر وبشكل كبير ،واعشق كل شيئ يتميز بالحب والرومانسي",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "سكينة", age = "، 21 سنة",
            imgId = R.drawable.img19, flagId = R.drawable.c1,
            message = "انسانه عاديه اوي وطيبه اوي وعصيبه اوي وفي نفس\nالوقت بكون مجنونه وبحب الخروج واللمه الحلوه\nواحب الرومنسيه اوي وبحب الموسيقه اوي\nواحب دافي الاسره واللمه معهم اوي\n",
            onlineStatus = true,genderStatus = true
            ))
        // This is the second entry with both booleans false. Any filter on onlineStatus or
        // genderStatus can be checked against the counts above: 22 entries are online and 24 have
        // genderStatus true.
        spots.add(Spot(
            name = "عثمان", age = "، 22 سنة",
            imgId = R.drawable.img20, flagId = R.drawable.c1,
            message = "انسان محب للحياة منفتح متفهم ضمن الحدود غيور جدا .. املك من الحنية بمقدار العالم لمن احب..عنيد احيانا بالكلمه",
            onlineStatus = false,genderStatus = false
            ))
        spots.add(Spot(
            name = "ليلى", age = "، 21 سنة",
            imgId = R.drawable.img21, flagId = R.drawable.c1,
            message = "صادقة ، طيبة ، حنونه ، أمينة ، تراعي مشاعر الآخرين ، أكره الكذب والخيانة وأحب التواضع والاحترام مع الآخرين\nمحافظة على ديني ، وعاداتنا \n",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "منى", age = "، 18 سنة",
            imgId = R.drawable.img22, flagId = R.drawable.c1,
            message = "احب الضحك و الوناسه اجتماعية\nمحافظة، و متفتحة\n",
            onlineStatus = false,genderStatus = true
            ))
        spots.add(Spot(
            name = "نهيلة", age = "، 25 سنة",
            imgId = R.drawable.img23, flagId = R.drawable.arab,
            message = "اعشق السفر و راحة البال",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "ندى", age = "، 20 سنة",
            imgId = R.drawable.img24, flagId = R.drawable.tuns,
            message = "لا احب ان اتحدت عن نفسي احب ان يكتشف الاخر من انا",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "نورالهدى", age = "، 22 سنة",
            imgId = R.drawable.img25, flagId = R.drawable.alj,
            message = "بعد التعارف",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "مصطفى", age = "، 27 سنة",
            imgId = R.drawable.img26, flagId = R.drawable.alj,
            message = "صبور عصبي بعض الشيئ ابحث عن التي تبحث عنيلو لم يطلب مني ان اكتب هذه الامور لما كتبتها لأن الاعماق تضم ماهو اجمل",
            onlineStatus = true,genderStatus = false
            ))
        // Names repeat across entries, so name cannot serve as a key. The image ids img1 to
        // img30 each appear exactly once in this list.
        spots.add(Spot(
            name = "سمية", age = "، 21 سنة",
            imgId = R.drawable.img27, flagId = R.drawable.alj,
            message = "ثرثارة وفضولية مرحة لطيفة وغبية\n",
            onlineStatus = true,genderStatus = true
            ))
        spots.add(Spot(
            name = "هدى", age = "، 22 سنة",
            imgId = R.drawable.img28, flagId = R.drawable.c1,
            message = "متفائلة و أعتز بشخصيتي و أحب مساعدة الغير، إجتماعية و متفائلة، جدية و متوازنة",
            onlineStatus = false,genderStatus = true
            ))
        spots.add(Spot(
            name = "يسرى", age = "، 24 سنة",
            imgId = R.drawable.img29, flagId = R.drawable.alj,
            message = "انسانه احب ان اصل للسعاده مرحه طيبه جدا احب الحياه الاجتماعيه جدا ورومنسيه واحب التعامل مع الاشخاص المرحين والناجحين",
            onlineStatus = false,genderStatus = true
            ))
        // This is the last entry appended, which leaves thirty items at indices 0 to 29. Insertion
        // order is lost at the shuffle that follows, so nothing should rely on it.
        spots.add(Spot(
            name = "مريم", age = "، 21 سنة",
            imgId = R.drawable.img30, flagId = R.drawable.c1,
            message = "انا انسانة عادية احب الناس متواضعة يعجبني الجمال والرزانة والاخلاق النقية ابحت عن انسان يفهمني ويقدرني لشخصين ولا لجمالي",
            onlineStatus = true,genderStatus = true
            ))
        // Shuffling uses a default random source, so the order differs on every creation of the
        // activity and is not reproducible. Any position-based lookup into spots only holds until
        // the next onCreate.
        Collections.shuffle(spots)
        // notifyDataSetChanged invalidates every position and rebinds all visible rows, with no
        // per-item animations. It has to come after the shuffle, because a reorder made after it
        // would reach the data without the adapter being told. Collections.shuffle gives a uniform
        // permutation, so the entry with img1 ends up at each position from 0 to 29 with
        // probability 1/30. The chance that two launches both put it at position 0 is therefore
        // 1/30 × 1/30 = 1/900.
        adapter.notifyDataSetChanged()
    }
}
