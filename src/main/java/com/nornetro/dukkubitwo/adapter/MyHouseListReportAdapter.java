/*
 * Feeds a ListView with report records held as string-keyed maps. A row whose "type" is "header"
 * shows summary counts and penalty dates, and every other row shows one listing with its report
 * details and action buttons. getItemViewType sorts each position into one of two types, and
 * getView inflates or reuses the matching layout, caching its views in a holder stored as the view
 * tag. The default holder fills its views through a fixed sequence of binder methods, one of which
 * reads text written by an earlier one. Click listeners registered on the adapter are handed to
 * each row as it binds and report the clicked position back to the caller.
 */
package com.nornetro.dukkubitwo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no per-row state of its own. Every row is rebuilt from mList each time getView runs, so
 * callers change rows by editing or replacing the list and then having the view notified.
 */
public class MyHouseListReportAdapter extends BaseAdapter {
	/**
	 * The type values must stay within 0 to VIEW_TYPE_MAX - 1, because ListView uses them as
	 * indexes into recycle pools sized by getViewTypeCount.
	 */
	private static final int VIEW_TYPE_HEADER    = 0;
	private static final int VIEW_TYPE_DEFAULT    = 1;
	private static final int VIEW_TYPE_MAX    = 2;
	private Context mContext;
	/**
	 * Starts as an empty list, but each constructor overwrites it with the caller's list
	 * reference, so later edits to that list appear once the adapter is notified.
	 */
	private ArrayList<HashMap<String, String>> mList    = new ArrayList<HashMap<String, String>>();
	/**
	 * Set only through init, so the two-argument constructor leaves it unset; roomImage loads
	 * every row image through it.
	 */
	private RequestManager                     mRequestManager;
	/**
	 * The listeners held here are passed to each default row in getView, and a row keeps whichever
	 * one it had when it was last bound.
	 */
	private ProcessingClickListener    processingListener;
	private RecordDeleteClickListener  recordDeleteListener;
	private HistoryDetailClickListener historyDetailListener;

	/**
	 * Stores only the context and the list; no image loader is set here.
	 */
	public MyHouseListReportAdapter(Context mContext, ArrayList<HashMap<String, String>> list) {
		this.mContext = mContext;
		this.mList = list;
	}

	/**
	 * Delegates to init, which also keeps the RequestManager that roomImage needs.
	 */
	public MyHouseListReportAdapter(Context mContext, ArrayList<HashMap<String, String>> list, RequestManager Rm) {
		init(mContext, list, Rm);
	}

	/**
	 * Swaps in a new list reference and asks the attached ListView to redraw, which calls getCount
	 * and getView again against the new list.
	 */
	public void changeData(ArrayList<HashMap<String, String>> list) {
		mList = null;
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list yields zero rows rather than an exception.
		if (mList != null) {
			return this.mList.size();
		}
		else {
			return 0;
		}
	}

	@Override
	public HashMap<String, String> getItem(int position) {
		// Returns the stored map itself, so changes a caller makes to it appear on the next
		// redraw.
		return this.mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot rather than the record when
		// the list changes.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Any row lacking a "header" type, including one with no type key at all, is a default
		// row.
		int viewType = VIEW_TYPE_DEFAULT;
		// Failures such as a position outside the list or a null list are caught and logged, and
		// the default type is returned.
		try {
			String itemType = !UtilsClass.isEmpty(mList.get(position).get("type")) ? mList.get(position).get("type") : "";
			switch (itemType) {
				case "header":
					viewType = VIEW_TYPE_HEADER;
					break;
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return viewType;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover both view types so that ListView keeps separate recycled views for header
		// rows and default rows.
		return VIEW_TYPE_MAX;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		defaultViewHolder defaultViewHolder = null;
		headerViewHolder headerViewHolder = null;

		// convertView is a previously shown row that ListView hands back for reuse; null means a
		// new row must be inflated.
		View view = convertView;
		int viewType = getItemViewType(position);

		MDEBUG.d("viewType : " + viewType);

		switch (viewType) {

			case VIEW_TYPE_HEADER:
					// Inflates row_reportinfo only for a fresh row; a reused header view brings
					// its holder back through its tag.
					if (view == null) {
						LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						view = inflater.inflate(R.layout.row_reportinfo, null);

						headerViewHolder = new headerViewHolder();
						headerViewHolder.processingCountText = (TextView)view.findViewById(R.id.tv_Processing_cnt);
						headerViewHolder.warningCountText = (TextView)view.findViewById(R.id.tv_Warning_cnt);
						headerViewHolder.penaltyCountText = (TextView)view.findViewById(R.id.tv_Penalty_cnt);
						headerViewHolder.penaltyDateText = (TextView)view.findViewById(R.id.tv_Penalty_date);
						headerViewHolder.noPenaltyText = (TextView)view.findViewById(R.id.tv_No_Penalty);

						view.setTag(headerViewHolder);
					}
					else {
						headerViewHolder = (headerViewHolder)view.getTag();
					}

					MDEBUG.d("request_count : " + mList.get(position).get("request_count"));

					// A blank request_count leaves the previous text and colour in place. "0" is
					// drawn in the font_03 colour and any other count in ce8262b, both with the 건
					// suffix, so "3" becomes "3건".
					if (!UtilsClass.isEmpty(mList.get(position).get("request_count"))) {
						if (mList.get(position).get("request_count").equals("0")) {
							headerViewHolder.processingCountText.setText(mList.get(position).get("request_count") + "건");
							headerViewHolder.processingCountText.setTextColor(mContext.getResources().getColor(R.color.font_03));
						}
						else {
							headerViewHolder.processingCountText.setText(mList.get(position).get("request_count") + "건");
							headerViewHolder.processingCountText.setTextColor(mContext.getResources().getColor(R.color.ce8262b));
						}
					}

					// Warnings follow the same pattern with the 회 suffix, using font_01 for a
					// nonzero count.
					if (!UtilsClass.isEmpty(mList.get(position).get("warning_count"))) {
						if (mList.get(position).get("warning_count").equals("0")) {
							headerViewHolder.warningCountText.setText(mList.get(position).get("warning_count") + "회");
							headerViewHolder.warningCountText.setTextColor(mContext.getResources().getColor(R.color.font_03));
						}
						else {
							headerViewHolder.warningCountText.setText(mList.get(position).get("warning_count") + "회");
							headerViewHolder.warningCountText.setTextColor(mContext.getResources().getColor(R.color.font_01));
						}
					}

					// Both penalty dates are needed to show a period. If either is blank, only the
					// no-penalty label is shown, and the date and count texts are not rewritten.
					if (UtilsClass.isEmpty(mList.get(position).get("penalty_start_date")) || UtilsClass.isEmpty(mList.get(position).get("penalty_finish_date"))) {
						headerViewHolder.noPenaltyText.setVisibility(View.VISIBLE);
					}
					else {
						// Each date goes through UtilsClass.transDateformat, and the two results
						// are joined as "start ~ finish".
						String startDate = UtilsClass.transDateformat(mList.get(position).get("penalty_start_date"));
						String finishDate = UtilsClass.transDateformat(mList.get(position).get("penalty_finish_date"));

						headerViewHolder.penaltyDateText.setText(startDate + " ~ " + finishDate);
						headerViewHolder.noPenaltyText.setVisibility(View.GONE);

						// The count text pairs penalty_count with the term that
						// UtilsClass.transDateTerm derives from the same two dates, as in "2회
						// (term)"; a blank count shows "-".
						if (!UtilsClass.isEmpty(mList.get(position).get("penalty_count"))) {
							String term = UtilsClass.transDateTerm(mList.get(position).get("penalty_start_date"), mList.get(position).get("penalty_finish_date"));
							headerViewHolder.penaltyCountText.setText(mList.get(position).get("penalty_count") + "회" + " (" + term + ")");
						}
						else {
							headerViewHolder.penaltyCountText.setText("-");
						}
					}

				break;

			case VIEW_TYPE_DEFAULT:
					// The tag check forces a fresh row_reportlist inflation whenever the recycled
					// view carries no defaultViewHolder, so the cast below always sees the right
					// holder type.
					if (view == null || !(view.getTag() instanceof defaultViewHolder)) {
						LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						view = inflater.inflate(R.layout.row_reportlist, null);

						defaultViewHolder = new defaultViewHolder();
						defaultViewHolder.saleNumText = (TextView)view.findViewById(R.id.tv_SaleNum);
						defaultViewHolder.roomImageView = (ImageView)view.findViewById(R.id.iv_Room);
						defaultViewHolder.statusText = (TextView)view.findViewById(R.id.tv_Container);
						defaultViewHolder.priceText = (TextView)view.findViewById(R.id.tv_Price);
						defaultViewHolder.sellTypeText = (TextView)view.findViewById(R.id.tv_Sell_Type);
						defaultViewHolder.optionsText = (TextView)view.findViewById(R.id.tv_Options);
						defaultViewHolder.subjectText = (TextView)view.findViewById(R.id.tv_Subject);
						defaultViewHolder.memoText = (TextView)view.findViewById(R.id.tv_Memo);
						defaultViewHolder.addressText = (TextView)view.findViewById(R.id.tv_AddrDetail);
						defaultViewHolder.reportTypeText = (TextView)view.findViewById(R.id.tv_ReportExplanation);
						defaultViewHolder.processingStatusText = (TextView)view.findViewById(R.id.tv_ProcessingState);
						defaultViewHolder.inspectionResultText = (TextView)view.findViewById(R.id.tv_InspectionResult);
						defaultViewHolder.warningText = (TextView)view.findViewById(R.id.tv_Warning);
						defaultViewHolder.historyDetailButton = (TextView)view.findViewById(R.id.tv_btn_HistoryDetails);
						defaultViewHolder.recordDeleteButton = (TextView)view.findViewById(R.id.tv_btn_RecordDelete);
						defaultViewHolder.processingButton = (TextView)view.findViewById(R.id.tv_btn_Processing);
						defaultViewHolder.historyDetailSecondaryButton = (TextView)view.findViewById(R.id.tv_btn_HistoryDetail);


						view.setTag(defaultViewHolder);

					}
					else {
						defaultViewHolder = (defaultViewHolder)view.getTag();
					}

					defaultViewHolder.saleNumText.setText(mList.get(position).get("hidx"));
					defaultViewHolder.assertStatus(mList, position);
					MDEBUG.d("assertStatus");
					// Binding order matters here: contractSellType must run before depositPrice,
					// because depositPrice reads the sell-type label back from sellTypeText.
					defaultViewHolder.contractSellType(mList, position);
					MDEBUG.d("contractSellType");
					defaultViewHolder.depositPrice(mList, position);
					MDEBUG.d("depositPrice");
					defaultViewHolder.Options(mList, position);
					MDEBUG.d("Options");
					defaultViewHolder.subJect(mList, position);
					MDEBUG.d("subJect");
					defaultViewHolder.memo(mList, position);
					MDEBUG.d("memo");
					// Passes the adapter's RequestManager, which only init sets.
					defaultViewHolder.roomImage(mList, position, mRequestManager);
					MDEBUG.d("roomImage");
					defaultViewHolder.address(mList, position);
					MDEBUG.d("address");
					defaultViewHolder.reportType(mList, position);
					defaultViewHolder.processingStatus(mList, position);
					defaultViewHolder.processingResult(mList, position);
					defaultViewHolder.inspectionResult(mList, position);
					defaultViewHolder.warning(mList, position);
					defaultViewHolder.stateButton(mList, position);
					// Listeners are rebound on every call so each button reports the current
					// position rather than the one the recycled view showed before.
					defaultViewHolder.HistoryDetailBtn(historyDetailListener, position);
					defaultViewHolder.RecordDelete(recordDeleteListener, position);
					defaultViewHolder.ProcessingBtn(processingListener, position);

					break;
			default:
				break;
		}
		return view;
	}

	/**
	 * Caches the views of one default row. It is created once per inflated row and reused with it,
	 * and getView calls its binder methods with the list and a position.
	 */
	private class defaultViewHolder {
		TextView saleNumText;
		ImageView roomImageView;
		TextView statusText;
		TextView priceText;
		TextView sellTypeText;
		TextView optionsText;
		TextView subjectText;
		TextView memoText;
		TextView addressText;
		TextView reportTypeText;
		TextView processingStatusText;
		TextView inspectionResultText;
		TextView warningText;
		TextView historyDetailButton;
		TextView recordDeleteButton;
		TextView processingButton;
		TextView historyDetailSecondaryButton;
		/**
		 * These fields record the last listener bound, while the click handlers use the listener
		 * captured from their own call.
		 */
		HistoryDetailClickListener historyDetailListener;
		RecordDeleteClickListener  recordDeleteListener;
		ProcessingClickListener    processingListener;

		/**
		 * Both history buttons get handlers that forward this position. The listener is captured
		 * at bind time, so a listener set on the adapter later reaches this row only after getView
		 * binds it again.
		 */
		private void HistoryDetailBtn(HistoryDetailClickListener listener, int position) {
			historyDetailListener = listener;
			historyDetailButton.setTag(position);
			historyDetailButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onHistoryDetailClick(position);
					}
				}
			});

			historyDetailSecondaryButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onHistoryDetailClick(position);
					}
				}
			});
		}

		/**
		 * Builds a " | "-separated summary from scratch: building type, room count, floor and
		 * maintenance cost, each part present only when its fields are filled.
		 */
		private void Options(ArrayList<HashMap<String, String>> mList, int position) {
			optionsText.setText("");

			if (!UtilsClass.isEmpty(mList.get(position).get("building_type"))) { //건축물 구조
				optionsText.append(mList.get(position).get("building_type") + " | ");
			}

			if (!UtilsClass.isEmpty(mList.get(position).get("bedroom_count"))) { //bedroom_count 방 개수
				optionsText.append("방 " + mList.get(position).get("bedroom_count") + "개 | ");
			}

			// A half-underground flag of "1" replaces the floor part entirely.
			if (!UtilsClass.isEmpty(mList.get(position).get("is_half_underground")) && mList.get(position).get("is_half_underground").equals("1")) {
				optionsText.append("반지하 | ");
			}
			else {
				// The floor part needs all three floor fields; if any is blank, the floor part is
				// omitted.
				if (!UtilsClass.isEmpty(mList.get(position).get("floor_type")) && !UtilsClass.isEmpty(mList.get(position).get("floor")) && !UtilsClass.isEmpty(mList.get(position).get("floor_total"))) {
					if (mList.get(position).get("floor_type").equals("2")) { //층 타입 2 == 고중저층일 때
						// Both values must be integer text, since Integer.parseInt throws
						// otherwise.
						Integer curr_floor = Integer.parseInt(mList.get(position).get("floor")); //현재 층
						Integer floor_total = Integer.parseInt(mList.get(position).get("floor_total")); //전체 층
						// Integer division splits the building into thirds. Example: floor_total
						// 15 gives divide 5, normal 5 and high 10, so floor 12 is 고층, floor 7 is
						// 중층 and floor 5 is 저층. With floor_total below 3, divide is 0 and any
						// floor above 0 counts as 고층.
						Integer divide = floor_total / 3; //3등분
						Integer normal = divide * 1; //저층
						Integer high = divide * 2; //고층

						// For a non-negative total, high is never below normal, so this test
						// reduces to high < curr_floor.
						if (normal < curr_floor && high < curr_floor) {
							optionsText.append("고층 | ");
						}
						else if (normal < curr_floor) {
							optionsText.append("중층 | ");
						}
						else {
							optionsText.append("저층 | ");
						}
					}
					else {
						// Any other floor type shows the raw floor number followed by 층.
						optionsText.append(mList.get(position).get("floor") + "층 | ");
					}
				}
			}

			// A blank or "0" cost shows 없음. A value longer than four digits drops its last four,
			// so "1500000" becomes "150만원" and "15500" becomes "1만원"; "5000" stays as written with
			// no unit.
			String maintenanceCost = mList.get(position).get("maintenance_cost");
			if(UtilsClass.isEmpty(maintenanceCost) || maintenanceCost.equals("0")) maintenanceCost = "없음";
			else{
				if(maintenanceCost.length() > 4){
					maintenanceCost = maintenanceCost.substring(0,(maintenanceCost.length()-4))+"만원";
				}
			}
			optionsText.append("관리비 "+maintenanceCost);
		}

		/**
		 * Forwards clicks with the position captured when this row was bound.
		 */
		private void ProcessingBtn(ProcessingClickListener listener, int position) {
			processingListener = listener;
			processingButton.setTag(position);
			processingButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onProcessingClick(position);
					}
				}
			});
		}

		/**
		 * Follows the same capture rule as ProcessingBtn, for the delete button.
		 */
		private void RecordDelete(RecordDeleteClickListener listener, int position) {
			recordDeleteListener = listener;
			recordDeleteButton.setTag(position);
			recordDeleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onRecordDeleteClick(position);
					}
				}
			});
		}

		/**
		 * A blank address shows "-".
		 */
		private void address(ArrayList<HashMap<String, String>> mList, int position) {
			if (!UtilsClass.isEmpty(mList.get(position).get("address"))) {
				addressText.setText(mList.get(position).get("address"));
			}
			else {
				addressText.setText("-");
			}
		}

		/**
		 * Sets the listing state label from status_code. A blank status_code leaves statusText as
		 * it was, and any unlisted code clears it.
		 */
		private void assertStatus(ArrayList<HashMap<String, String>> mList, int position) { //매물상태
			if (!UtilsClass.isEmpty(mList.get(position).get("status_code"))) {
				String status_code = mList.get(position).get("status_code"); //상태구분
				String process_step_code = mList.get(position).get("process_step_code"); //상태프로세스
				String naver_status = mList.get(position).get("naver_status_code"); //네이버 상태구분
				String naver_id = mList.get(position).get("naver_id"); //네이버 번호


				switch (status_code) {
					case "0101":
						statusText.setText("광고설정필요");
						break;
					case "0102":
						if (process_step_code.equals("0112")) {
							statusText.setText("정보 확인중");
						}
						else if (process_step_code.equals("0113")) {
							statusText.setText("등본 확인중");
						}
						break;
					case "0103":
						// A naver_id that is blank or "0" counts as absent and selects the first
						// advertising label. A present id selects the second label, unless
						// naver_status_code is "0108" or "0109", which fall back to the first
						// label.
						if (!UtilsClass.isEmpty(naver_id) && !naver_id.equals("0")) {
							if (!UtilsClass.isEmpty(naver_status) &&
									(naver_status.equals("0108") || naver_status.equals("0109"))) {
								statusText.setText("피터팬 광고중");
							}
							else {
								statusText.setText("네이버 광고중");
							}
						}
						else {
							statusText.setText("피터팬 광고중");
						}
						break;
					case "0104":
						statusText.setText("거래완료");
						break;
					case "0105":
						statusText.setText("기간종료");
						break;
					case "0106":
						statusText.setText("광고종료");
						break;
					case "0107":
						statusText.setText("등록취소");
						break;
					case "0108":
						statusText.setText("등록실패");
						break;
					case "0109":
						statusText.setText("검증실패");
						break;
					default:
						statusText.setText("");
						break;
				}
			}
		}

		private void contractSellType(ArrayList<HashMap<String, String>> mList, int position) {
			// A blank contract_type clears sellTypeText. Any type not listed here shows 월세.
			if (!UtilsClass.isEmpty(mList.get(position).get("contract_type"))) {
				if (mList.get(position).get("contract_type").equals("매매")) {
					sellTypeText.setText("매매"); // 매매
					sellTypeText.setTextColor(mContext.getResources().getColor(R.color.sell));
				}
				else if (mList.get(position).get("contract_type").equals("전세")) {
					sellTypeText.setText("전세"); // 전세
					sellTypeText.setTextColor(mContext.getResources().getColor(R.color.lease));
				}
				else if (mList.get(position).get("contract_type").equals("단기임대")) {
					sellTypeText.setText("단기"); // 단기
					sellTypeText.setTextColor(mContext.getResources().getColor(R.color.shortRent));
				}
				else {
					sellTypeText.setText("월세"); // 월세
					sellTypeText.setTextColor(mContext.getResources().getColor(R.color.monthly));
				}
			}
			else {
				sellTypeText.setText("");
			}
		}

		/**
		 * Formats the price through UtilsClass.makePrice from deposit, monthly_fee and the label
		 * that contractSellType just wrote; a blank deposit leaves priceText unchanged.
		 */
		private void depositPrice(ArrayList<HashMap<String, String>> mList, int position) {
			if (!UtilsClass.isEmpty(mList.get(position).get("deposit"))) {
				String price = UtilsClass.makePrice(mList.get(position).get("deposit"), mList.get(position).get("monthly_fee"), sellTypeText.getText().toString());
				priceText.setText(price);
			}
		}

		@SuppressLint("SetTextI18n")
		private void inspectionResult(ArrayList<HashMap<String, String>> mList, int position) {
			String iResultStr = mList.get(position).get("verification_result");
			String iResultStr2 = mList.get(position).get("verification_result_2");
			if(!UtilsClass.isEmpty(iResultStr)) {
				inspectionResultText.setText(iResultStr.trim());
				if(!TextUtils.isEmpty(iResultStr2)) {
					inspectionResultText.append(" / " + iResultStr2.trim());
					MDEBUG.d("length : " +inspectionResultText.length());
				}
			}
			else {
				inspectionResultText.setText("-");
			}


		}

		/**
		 * A blank imgUrl becomes the marker "noImage", which loads the bundled img_none drawable
		 * instead of a URL.
		 */
		private void roomImage(ArrayList<HashMap<String, String>> mList, int position, RequestManager Rm) { //방이미지
			String image;
			if (UtilsClass.isEmpty(mList.get(position).get("imgUrl"))) {
				image = "noImage";
			}
			else {
				image = mList.get(position).get("imgUrl");
			}

			if (!image.equals("noImage")) {
				// Glide's into on the same ImageView replaces any earlier request for it, so a
				// recycled row does not end up showing the previous item's image.
				Rm.load(image).transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().dontAnimate()).into(roomImageView);
			}
			else {
				Rm.load(R.drawable.img_none).transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().dontAnimate()).into(roomImageView);
			}

		}

		/**
		 * Chooses which of the four buttons show from report_status_code and is_finish. Codes
		 * 0155, 0156 and 0161 show only the processing button, whatever is_finish says. Every
		 * other code, listed or not, follows one rule: is_finish "true" shows only
		 * historyDetailButton and "false" shows only historyDetailSecondaryButton, while any other
		 * is_finish value changes no visibility. recordDeleteButton is hidden in every handled
		 * case.
		 */
		private void stateButton(ArrayList<HashMap<String, String>> mList, int position) { //버튼 처리
			String _is_finish = mList.get(position).get("is_finish");
			String _status_code = mList.get(position).get("report_status_code");

			MDEBUG.d("stateButton _status_code : " + _status_code + "  / _is_finish : " + _is_finish);
			switch (_status_code) {
				case "0152":
					if (_is_finish.equals("true")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.VISIBLE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.GONE); //현황 보기
					}
					else if (_is_finish.equals("false")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.GONE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.VISIBLE); //현황 보기
					}
					break;
				case "0153":
					if (_is_finish.equals("true")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.VISIBLE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.GONE); //현황 보기
					}
					else if (_is_finish.equals("false")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.GONE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.VISIBLE); //현황 보기
					}
					break;
				case "0154":
					if (_is_finish.equals("true")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.VISIBLE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.GONE); //현황 보기
					}
					else if (_is_finish.equals("false")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.GONE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.VISIBLE); //현황 보기
					}
					break;
				case "0155":
				case "0156":
				case "0161":
					processingButton.setVisibility(View.VISIBLE);     //정보제공필요
					historyDetailButton.setVisibility(View.GONE);   //현황 보기
					recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
					historyDetailSecondaryButton.setVisibility(View.GONE); //현황 보기
					break;
				case "0157":
					if (_is_finish.equals("true")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.VISIBLE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.GONE); //현황 보기
					}
					else if (_is_finish.equals("false")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.GONE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.VISIBLE); //현황 보기
					}
					break;
				case "0158":
					if (_is_finish.equals("true")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.VISIBLE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.GONE); //현황 보기
					}
					else if (_is_finish.equals("false")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.GONE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.VISIBLE); //현황 보기
					}
					break;
				case "0159":
					if (_is_finish.equals("true")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.VISIBLE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.GONE); //현황 보기
					}
					else if (_is_finish.equals("false")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.GONE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.VISIBLE); //현황 보기
					}
					break;
				case "0160":
					if (_is_finish.equals("true")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.VISIBLE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.GONE); //현황 보기
					}
					else if (_is_finish.equals("false")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.GONE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.VISIBLE); //현황 보기
					}
					break;
				default:
					if (_is_finish.equals("true")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.VISIBLE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.GONE); //현황 보기
					}
					else if (_is_finish.equals("false")) {
						processingButton.setVisibility(View.GONE);     //정보제공필요
						historyDetailButton.setVisibility(View.GONE);   //현황 보기
						recordDeleteButton.setVisibility(View.GONE);   //기록 삭제하기
						historyDetailSecondaryButton.setVisibility(View.VISIBLE); //현황 보기
					}
					break;
			}
		}

		/**
		 * A blank subject clears the text.
		 */
		private void subJect(ArrayList<HashMap<String, String>> mList, int position) {
			if (!UtilsClass.isEmpty(mList.get(position).get("subject"))) {
				subjectText.setText(mList.get(position).get("subject"));
			}
			else {
				subjectText.setText("");
			}

		}

		private void memo(ArrayList<HashMap<String, String>> mList, int position) { //메모
			if (!UtilsClass.isEmpty(mList.get(position).get("memo"))) {
				memoText.setText(mList.get(position).get("memo"));
			}
			else {
				memoText.setText(mList.get(position).get(""));
			}
		}

		private void processingResult(ArrayList<HashMap<String, String>> mList, int position) {
			String processValue1 = mList.get(position).get("process_value_1");
			String processValue2 = mList.get(position).get("process_value_2");
		}

		/**
		 * Shows status_value as it is, or "-" when it is blank.
		 */
		private void processingStatus(ArrayList<HashMap<String, String>> mList, int position) {
			if (!UtilsClass.isEmpty(mList.get(position).get("status_value"))) {
				processingStatusText.setText(mList.get(position).get("status_value").toString());
			}
			else {
				processingStatusText.setText("-");
			}
		}

		/**
		 * Shows report_type, adding report_reason in parentheses when present, as in "type
		 * (reason)". A blank type shows "-" and skips the reason.
		 */
		private void reportType(ArrayList<HashMap<String, String>> mList, int position) {
			if (!UtilsClass.isEmpty(mList.get(position).get("report_type"))) {
				reportTypeText.setText(mList.get(position).get("report_type").toString());
				if (!UtilsClass.isEmpty((mList.get(position).get("report_reason")))) {
					reportTypeText.append(" (" + mList.get(position).get("report_reason").toString() + ")");
				}
			}
			else {
				reportTypeText.setText("-");
			}

		}

		/**
		 * Only the exact value "true" shows the warning notice; anything else, including blank,
		 * shows "-".
		 */
		private void warning(ArrayList<HashMap<String, String>> mList, int position) {
			if (!UtilsClass.isEmpty(mList.get(position).get("warning"))
					&& mList.get(position).get("warning").equals("true")) {
				warningText.setText("경고 1회 부과");
			}
			else {
				warningText.setText("-");
			}
		}

	}

	/**
	 * Caches the header row's five text views and is stored as the header view's tag.
	 */
	private class headerViewHolder {
		TextView processingCountText;
		TextView warningCountText;
		TextView penaltyCountText;
		TextView penaltyDateText;
		TextView noPenaltyText;
	}

	/**
	 * Public so callers can rebind the context, list and loader later. It does not notify the
	 * view, so a redraw needs notifyDataSetChanged.
	 */
	public void init(Context context, ArrayList<HashMap<String, String>> list, RequestManager Rm) {

		this.mContext = context;
		this.mList = list;
		mRequestManager = Rm;
	}

	/**
	 * Takes effect for rows bound after this call, since each row captures its listener in
	 * getView.
	 */
	public void setOnProcessingClickListener(ProcessingClickListener listener) { //정보제공 Listener
		processingListener = listener;
	}

	public void setOnRecordDeleteClickListener(RecordDeleteClickListener listener) { //지우기 Listener
		recordDeleteListener = listener;
	}

	public void setOnHistoryDetailClickListener(HistoryDetailClickListener listener) {
		historyDetailListener = listener;
	}

	/**
	 * Each of these interfaces receives the adapter position of the clicked row, which callers can
	 * pass to getItem.
	 */
	public interface RecordDeleteClickListener {
		void onRecordDeleteClick(int position);
	}

	public interface ProcessingClickListener {
		void onProcessingClick(int position);
	}

	public interface HistoryDetailClickListener {
		void onHistoryDetailClick(int position);
	}
}
