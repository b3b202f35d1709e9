package com.chat.freedating

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import java.util.Collections

class ListViewActivity : AppCompatActivity() {

    /**
     * Rebuilt from empty on every onCreate, so a recreated activity (for example after rotation)
     * gets a freshly filled and freshly shuffled list.
     */
    val spots = java.util.ArrayList<Spot>()
    /**
     * Touching this or recyclerView before onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ListViewAdapter
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_view)
        recyclerView = findViewById(R.id.recycler)
        // The adapter is handed the list while it is still empty. The entries below are added
        // afterwards with no per-item notifications, which is why the notifyDataSetChanged call at
        // the end is required.
        adapter = ListViewAdapter(spots, this)
        // This only promises that the RecyclerView's own bounds do not change with adapter
        // contents. It says nothing about row heights, so rows of different height are unaffected.
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setAdapter(adapter)

        // Each userAge string includes its own leading separator and unit text rather than a bare
        // number, so it cannot be parsed or sorted as an age without stripping that text. The
        // descriptions vary widely in length, and some contain embedded or trailing "\n" line
        // breaks.
        spots.add(Spot(
            userName = "بشرى", userAge = "، 20 سنة",
            userImageId = R.drawable.img1, countryImageId = R.drawable.c1,
            shortDiscription = "صريحة أحب تسوق والموضة و السفر",
            fav = true, off = true
            ))
        spots.add(Spot(
            userName = "انور", userAge = "، 23 سنة",
            userImageId = R.drawable.img2, countryImageId = R.drawable.egypt,
            shortDiscription = "لا اقارن نفسي بأي شخص أخر .. ولا اهتم لان اكون افضل من غيري .. اقارن نفسي بنفسي قبل عام .. وأهتم لأكون نفسي بعد عام",
            fav = false,off = false
            ))
        spots.add(Spot(
            userName = "حياة", userAge = "، 21 سنة",
            userImageId = R.drawable.img3, countryImageId = R.drawable.alj,
            shortDiscription = "حنونة مرحة محبة مثقفة",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "زكية", userAge = "، 25 سنة",
            userImageId = R.drawable.img4, countryImageId = R.drawable.alj,
            shortDiscription = "احب الحياه احب كل شي ايجابي",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "زهرة", userAge = "، 19 سنة",
            userImageId = R.drawable.img5, countryImageId = R.drawable.arab,
            shortDiscription = "هادئة واقعية منطقية لا احب النكد",
            fav = false,off = true
            ))
        spots.add(Spot(
            userName = "ضحى", userAge = "، 21 سنة",
            userImageId = R.drawable.img6, countryImageId = R.drawable.tuns,
            shortDiscription = "البساطة رائعة في كل شي",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "ضياء", userAge = "، 22 سنة",
            userImageId = R.drawable.img7, countryImageId = R.drawable.egypt,
            shortDiscription = "طيبة ومرحة اجتماعية بحب ناس",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "يونس", userAge = "، 26 سنة",
            userImageId = R.drawable.img8, countryImageId = R.drawable.tuns,
            shortDiscription = "أنا إنسان طموح ؤولد لوقت حنون رمنسي إلا حد لايوصف",
            fav = true,off = false
            ))
        spots.add(Spot(
            userName = "فردوس", userAge = "، 23 سنة",
            userImageId = R.drawable.img9, countryImageId = R.drawable.tuns,
            shortDiscription = "انا مش هتكلم عن نفسي تمام انا من مواليد الدلو ممكن تعرف معلومات اكتر من النت او تسال وانا هجاوب",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "كوثر", userAge = "، 26 سنة",
            userImageId = R.drawable.img10, countryImageId = R.drawable.egypt,
            shortDiscription = "شخصيه رزينه واسلوب راقي وحنونه طيبه احب المرح والحياة",
            fav = false,off = true
            ))
        spots.add(Spot(
            userName = "هاجر", userAge = "، 21 سنة",
            userImageId = R.drawable.img11, countryImageId = R.drawable.c1,
            shortDiscription = "فتاة مرحة و طموحة و رياضية أحب السفر و الرحلات السياحية أعشق الطبخ و الحلويات و ديكور البيت و أهتم بغرس جميع انواع الورود أحب رجل حنون و طيب و مخلص و يقدس الحياة الزوجية",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "هدى", userAge = "، 18 سنة",
            userImageId = R.drawable.img12, countryImageId = R.drawable.alj,
            shortDiscription = "انا انسانة صادقة واحب فعل الخير",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "أمين", userAge = "، 24 سنة",
            userImageId = R.drawable.img13, countryImageId = R.drawable.egypt,
            shortDiscription = "موظف في الحكومة مستقل في كل شي الدخل الشهري ممتاز",
            fav = true,off = false
            ))
        spots.add(Spot(
            userName = "سمية", userAge = "، 20 سنة",
            userImageId = R.drawable.img14, countryImageId = R.drawable.c1,
            shortDiscription = "أعشق بقوه الرجل الوحيد في حياتي",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "أميمة", userAge = "، 19 سنة",
            userImageId = R.drawable.img15, countryImageId = R.drawable.tuns,
            shortDiscription = "احب المزح والمرح\nاحب طلعات وضحك وكل شي جميل\nواكره أحد يتمسخر على أحد حتى لو كان غلطان ",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "رجاء", userAge = "، 21 سنة",
            userImageId = R.drawable.img16, countryImageId = R.drawable.tuns,
            shortDiscription = "حاده نوعا ما\nطباخه ماهره متحمله للمسئوليه \nطموحه غير اعتماديه احب ان اسعي لتحقيق اهدافي \nاتقبل اراء الغير \n",
            fav = false,off = true
            ))
        spots.add(Spot(
            userName = "مراد", userAge = "، 28 سنة",
            userImageId = R.drawable.img17, countryImageId = R.drawable.c1,
            shortDiscription = "حاب اكوون مع بنت تهتم فيني و تكوون جنبي بكل وقت و كماان اهتم فيهاا",
            fav = true,off = false
            ))
        spots.add(Spot(
            userName = "سهام", userAge = "، 18 سنة",
            userImageId = R.drawable.img18, countryImageId = R.drawable.c1,
            shortDiscription = "انسانة غيورة كثير ،نشيطة،متفائلة،بحب النظام بالحياة واعشق السفر وبشكل كبير ،واعشق كل شيئ يتميز بالحب والرومانسي",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "سكينة", userAge = "، 21 سنة",
            userImageId = R.drawable.img19, countryImageId = R.drawable.c1,
            shortDiscription = "انسانه عاديه اوي وطيبه اوي وعصيبه اوي وفي نفس\nالوقت بكون مجنونه وبحب الخروج واللمه الحلوه\nواحب الرومنسيه اوي وبحب الموسيقه اوي\nواحب دافي الاسره واللمه معهم اوي\n",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "عثمان", userAge = "، 22 سنة",
            userImageId = R.drawable.img20, countryImageId = R.drawable.c1,
            shortDiscription = "انسان محب للحياة منفتح متفهم ضمن الحدود غيور جدا .. املك من الحنية بمقدار العالم لمن احب..عنيد احيانا بالكلمه",
            fav = false,off = false
            ))
        spots.add(Spot(
            userName = "ليلى", userAge = "، 21 سنة",
            userImageId = R.drawable.img21, countryImageId = R.drawable.c1,
            shortDiscription = "صادقة ، طيبة ، حنونه ، أمينة ، تراعي مشاعر الآخرين ، أكره الكذب والخيانة وأحب التواضع والاحترام مع الآخرين\nمحافظة على ديني ، وعاداتنا \n",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "منى", userAge = "، 18 سنة",
            userImageId = R.drawable.img22, countryImageId = R.drawable.c1,
            shortDiscription = "احب الضحك و الوناسه اجتماعية\nمحافظة، و متفتحة\n",
            fav = false,off = true
            ))
        spots.add(Spot(
            userName = "نهيلة", userAge = "، 25 سنة",
            userImageId = R.drawable.img23, countryImageId = R.drawable.arab,
            shortDiscription = "اعشق السفر و راحة البال",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "ندى", userAge = "، 20 سنة",
            userImageId = R.drawable.img24, countryImageId = R.drawable.tuns,
            shortDiscription = "لا احب ان اتحدت عن نفسي احب ان يكتشف الاخر من انا",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "نورالهدى", userAge = "، 22 سنة",
            userImageId = R.drawable.img25, countryImageId = R.drawable.alj,
            shortDiscription = "بعد التعارف",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "مصطفى", userAge = "، 27 سنة",
            userImageId = R.drawable.img26, countryImageId = R.drawable.alj,
            shortDiscription = "صبور عصبي بعض الشيئ ابحث عن التي تبحث عنيلو لم يطلب مني ان اكتب هذه الامور لما كتبتها لأن الاعماق تضم ماهو اجمل",
            fav = true,off = false
            ))
        // Names repeat across entries, so userName cannot serve as a key. The image ids img1 to
        // img30 each appear exactly once in this list.
        spots.add(Spot(
            userName = "سمية", userAge = "، 21 سنة",
            userImageId = R.drawable.img27, countryImageId = R.drawable.alj,
            shortDiscription = "ثرثارة وفضولية مرحة لطيفة وغبية\n",
            fav = true,off = true
            ))
        spots.add(Spot(
            userName = "هدى", userAge = "، 22 سنة",
            userImageId = R.drawable.img28, countryImageId = R.drawable.c1,
            shortDiscription = "متفائلة و أعتز بشخصيتي و أحب مساعدة الغير، إجتماعية و متفائلة، جدية و متوازنة",
            fav = false,off = true
            ))
        spots.add(Spot(
            userName = "يسرى", userAge = "، 24 سنة",
            userImageId = R.drawable.img29, countryImageId = R.drawable.alj,
            shortDiscription = "انسانه احب ان اصل للسعاده مرحه طيبه جدا احب الحياه الاجتماعيه جدا ورومنسيه واحب التعامل مع الاشخاص المرحين والناجحين",
            fav = false,off = true
            ))
        spots.add(Spot(
            userName = "مريم", userAge = "، 21 سنة",
            userImageId = R.drawable.img30, countryImageId = R.drawable.c1,
            shortDiscription = "انا انسانة عادية احب الناس متواضعة يعجبني الجمال والرزانة والاخلاق النقية ابحت عن انسان يفهمني ويقدرني لشخصين ولا لجمالي",
            fav = true,off = true
            ))
        // Shuffling uses a default random source, so the order differs on every creation of the
        // activity and is not reproducible. Any position-based lookup into spots only holds until
        // the next onCreate. The trailing semicolon is redundant in Kotlin.
        Collections.shuffle(spots);
        // One full refresh covers all 30 additions and the reorder. Without it the RecyclerView
        // could keep showing the zero items it saw when the adapter was attached.
        adapter.notifyDataSetChanged()
    }
}
