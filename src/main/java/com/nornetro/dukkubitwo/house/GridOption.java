/*
 * Pairs an option key with its display text and, once at construction, resolves the drawable id
 * shown for that option. A first string switch turns the key into an index, and a second switch
 * turns the index into a drawable. For assert_sex, the display text also picks among gender icons.
 * Keys without an asset and unknown keys both end with res_id 0, and only the drawable id and the
 * text are readable afterwards.
 */
package com.nornetro.dukkubitwo.house;

import android.content.Context;
import android.text.TextUtils;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

public class GridOption {
	/**
	 * May be null, as the two-argument constructor passes null; nothing in this class reads it.
	 */
	private Context context = null;
	private String type = "";
	private String item_desc = "";
	/**
	 * Stays 0 when no drawable is chosen; 0 is never a valid Android resource id, so callers can
	 * test it as meaning no icon.
	 */
	private int res_id;

	public GridOption(String type, String item_desc) {
		this(null, type, item_desc);
	}
	
	public GridOption(Context context, String type, String item_desc) {
		// An empty item_desc is accepted; only a null one is rejected, along with a null or empty
		// type.
		if (TextUtils.isEmpty(type) || item_desc == null)
			throw new IllegalArgumentException();

		this.context = context;
		init(type, item_desc);
	}

	private void init(String type, String item_desc) {
		this.type = type;
		this.item_desc = item_desc;

		// Never throws for an unknown type; it only resolves res_id.
		assertImageId(type, item_desc);
	}

	private void assertImageId(String type, String item_desc)
			throws IllegalArgumentException {
		MDEBUG.d("GridOption item_desc : " + item_desc);
		try {
            int iconIndex = -1;
            // The string switch compares with equals, so keys are case-sensitive; any unlisted key
            // leaves iconIndex at -1, which matches no case below, so res_id stays 0.
            switch (type){
                case "building_form": iconIndex = 0;break;
                case "bedroom_count": iconIndex = 1; break;
                case "real_size": iconIndex = 2;break;
                case "floor": iconIndex = 3; break;
                case "smart_contract": iconIndex = 4;break;
                case "is_new_building": iconIndex = 5;break;
                case "is_full_option": iconIndex = 6;break;
                case "is_main_road": iconIndex = 7;break;
                case "have_elevator": iconIndex = 8;break;
                case "allow_pet": iconIndex = 9;break;
                case "support_loan": iconIndex = 10;break;
                case "have_parking_lot": iconIndex = 11;break;
                case "assert_sex": iconIndex = 12;break;
                case "all_tenant": iconIndex = 13;break;
                case "examinee_only": iconIndex = 14;break;
                case "delivery_food": iconIndex = 15;break;
                case "empty_room": iconIndex = 16;break;
                case "safe_item": iconIndex = 17;break;
                case "parcel": iconIndex = 18;break;
                case "wifi": iconIndex = 19;break;
                case "multinational": iconIndex = 20;break;
                case "job_seeker": iconIndex = 21;break;
                case "freshman": iconIndex = 22;break;
                case "office_worker": iconIndex = 23;break;
                case "univ_student": iconIndex = 24;break;
                case "startup": iconIndex = 25;break;
                case "culture": iconIndex = 26;break;
                case "youth": iconIndex = 27;break;
                case "healing": iconIndex = 28;break;
                case "travel": iconIndex = 29;break;
                case "freedom": iconIndex = 30;break;
                case "foreign_language": iconIndex = 31;break;
                case "outside_window": iconIndex = 32;break;
                case "inside_window": iconIndex = 33;break;
                case "max_size": iconIndex = 34;break;
                case "toilet": iconIndex = 35;break;
                case "shower_room": iconIndex = 36;break;
                case "air_conditioner": iconIndex = 37;break;
                case "refrigerator": iconIndex = 38;break;
                case "washer": iconIndex = 39;break;
                default: break;
            }
			// Maps the index to a drawable: for example, allow_pet gives 9 and then icon_pet,
			// while washer gives 39 and then 0.
			switch (iconIndex) {
                case 0: this.res_id = R.drawable.icon_b_from; break; //건물형태:building_form
                case 1: this.res_id = R.drawable.icon_r_count; break; //방 수:bedroom_count
                case 2: this.res_id = R.drawable.icon_r_size; break; //전용면적:real_size
                case 3: this.res_id = R.drawable.icon_floor; break; //층수:floor
                case 4: this.res_id = R.drawable.icon_contract; break; //스마트계약:smart_contract
                case 5: this.res_id = R.drawable.icon_new; break; //신축건물:is_new_building
                case 6: this.res_id = R.drawable.icon_full_option; break; //풀옵션:is_full_option
                case 7: this.res_id = R.drawable.icon_big_road; break; //대로변:is_main_road
                case 8: this.res_id = R.drawable.icon_elevator; break; //엘리베이터 있음:have_elevator
                case 9: this.res_id = R.drawable.icon_pet; break; //애완동물 가능:allow_pet
                case 10: this.res_id = R.drawable.icon_loan; break; //대출:support_loan
                case 11: this.res_id = R.drawable.icon_parking; break; //주차장 있음:have_parking_lot
                // Only this type also reads item_desc. The ifs are not chained with else, but
                // their strings are distinct, so at most one matches; any other text, including an
                // empty one, leaves res_id at 0.
                case 12: { //추가 확인
                    if ( item_desc.equals("남녀공용") ) { this.res_id = R.drawable.ic_unisex; }
                    if ( item_desc.equals("남녀층분리") ) { this.res_id = R.drawable.ic_sex_seperation; }
                    if ( item_desc.equals("여성전용") || item_desc.equals("여성") ) { this.res_id = R.drawable.ic_woman; }
                    if ( item_desc.equals("남성전용") || item_desc.equals("남성") ) { this.res_id = R.drawable.ic_man; }
                    if ( item_desc.equals("성별무관") || item_desc.equals("무관") ) { this.res_id = R.drawable.ic_no_matter; }
                    break;
                } //세입자 성별:assert_sex
                case 13: this.res_id = R.drawable.ic_all_tenant; break; //세입자 전체:all_tenant
                case 14: this.res_id = R.drawable.icon_examinee_only; break; //수험생 전용:examinee_only
                case 15: this.res_id = R.drawable.icon_delivery_food; break; //배달음식 가능: delivery_food
                case 16: this.res_id = R.drawable.ic_empty_room; break; //공실:empty_room

                //아직 에셋에 없음
                case 17: this.res_id = 0; break;//채광 좋음:safe_item
                // parcel is the only key from 17 to 31 with a drawable; the others in that range,
                // and 39, end with 0, the same as an unknown type.
                case 18: this.res_id = R.drawable.icon_parcel; break;//주소지로 등기 가능:parcel
                case 19: this.res_id = 0; break;//와이파이 있음 wifi

                case 20: this.res_id = 0; break;//다국어 정보 제공:multinational
                case 21: this.res_id = 0; break;//구직중:job_seeker
                case 22: this.res_id = 0; break;//신입:freshman
                case 23: this.res_id = 0; break;//직장인:office worker
                case 24: this.res_id = 0; break;//대학생:univ_student
                case 25: this.res_id = 0; break;//창업:startup
                case 26: this.res_id = 0; break;//문화:culture
                case 27: this.res_id = 0; break;//청년:youth
                case 28: this.res_id = 0; break;//휴식:healing
                case 29: this.res_id = 0; break;//여행:travel
                case 30: this.res_id = 0; break;//자유:freedom
                case 31: this.res_id = 0; break;//글로벌:foreign_language

                case 32: this.res_id = R.drawable.icon_outside_window; break;//창문이 밖을 향함:outside_window
                case 33: this.res_id = R.drawable.icon_inside_window; break;//창문이 중정을 향함:inside_window
                case 34: this.res_id = R.drawable.ic_max_size; break;//최대 수용 인원:max_size
                case 35: this.res_id = R.drawable.icon_toilet; break;//화장실:toilet
                case 36: this.res_id = R.drawable.icon_shower; break;//샤워실:shower_room
                case 37: this.res_id = R.drawable.icon_aircondition; break;//에어컨:air_conditioner
                case 38: this.res_id = R.drawable.icon_refrigerator; break;//냉장고:refrigerator
                case 39: this.res_id = 0; break;//세탁기:washer
            }
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the id resolved once at construction; there are no setters, so it never changes
	 * afterwards.
	 */
	public int getRes_id() {
		return res_id;
	}

	/**
	 * Returns the text exactly as given, possibly empty but never null.
	 */
	public String getItem_desc() {
		return item_desc;
	}


}
