/*
 * Fills each row of a property listing RecyclerView from a list of AgencyHouseListResults, one row
 * per entry. onBindViewHolder runs a fixed sequence of ViewHolder bind methods. Each reads one
 * part of the entry (type, price, attribute, info, floor) and sets text, colors and visibility.
 * Because rows are recycled, each bind method writes a value or visibility for both the present
 * and the absent case. The item and favorite click listeners are held by the adapter and copied
 * into each holder when it is bound, and setFavorite changes the stored flag and rebinds that
 * single row.
 */
package com.nornetro.dukkubitwo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.model.AgencyHouseListResults;
import com.nornetro.dukkubitwo.views.CheckableImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AgencyHouseListV2Adapter extends RecyclerView.Adapter<AgencyHouseListV2Adapter.ViewHolder> {
    /**
     * Read by the inner ViewHolder for Glide loads and for color and drawable lookups, so it has
     * to stay valid while rows are being bound.
     */
    private Context context;
    /**
     * Holds the caller's list reference; getItemCount treats null as empty, but binding and
     * getAgencyHouse index into it directly.
     */
    private List<AgencyHouseListResults> mList;

    /**
     * Copied into a ViewHolder only when that row is bound, so a listener set after rows are on
     * screen reaches them on their next bind.
     */
    private OnItemClickListener onItemClickListener;
    private OnOptionClickListener onOptionClickListener;

    public AgencyHouseListV2Adapter(Context context, List<AgencyHouseListResults> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * Returns the entry at an adapter position, such as one passed to a click listener; an
     * out-of-range position throws from List.get.
     */
    public AgencyHouseListResults getAgencyHouse(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Each call rewrites the views it owns for this entry, and order matters where one call reads
     * another's output.
     */
    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        holder.bindContractType(mList, position);
        holder.bindPrice(mList, position);
        holder.tradeType(mList, position);
        holder.smartdirct(mList, position);
        holder.bindNaverConfirm(mList, position);
        holder.bindDescription(mList, position);
        holder.bindOptions(mList, position);
        holder.checkSeen(mList, position);
        holder.bindImage(mList, position);
        holder.assertFav(mList, position);
        holder.showReport(mList, position);
        holder.bindItemBtn(onItemClickListener, position);
        holder.bindOptionBtn(onOptionClickListener, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_houselist_default, parent, false);

        return new ViewHolder(view);
    }

    public void setFavorite( int position, boolean isFavorite ){
        // Favorite is stored as the string "true" or "false", the two values assertFav checks
        // for. notifyItemChanged rebinds only this row.
        mList.get(position).setFavorite(isFavorite ? "true" : "false");
        notifyItemChanged(position);
    }

    /**
     * Non-static inner class, so its bind methods can use the adapter's context; each takes the
     * list and position and looks the entry up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rowBackground;             //매물BG

        TextView rateType;                          //중개보수&할인율
        ImageView rateIcon;                         //중개보수아이콘
        TextView directType;                        //직거래 여부
        ImageView directIcon;                       //직거래 아이콘
        TextView sellType;                          //월세/전세/단기임대 여부
        TextView price;                             //거래가
        TextView options;                           //구성
        TextView description;                       //본문
        TextView naverConfirmType;                  //현장/확인 매물
        TextView confirmDate;                       //등록/조정일자
        View reportSection;                         //if 신고매물 투명BG 노출
        CardView thumbnailSection;                  //썸네일 섹션
        ImageView thumbnail;                        //썸네일
        View dim;                                   //조회매물 어둡게..
        ConstraintLayout reportLayout;              //신고매물리스트 UP/DOWN VIEW
        CheckableImageView favoriteButton;          //즐겨찾기 버튼
        TextView naverConfirmDate;                  //등록/조정일/수정(네이버매물)
        ConstraintLayout naverSection;              //네이버 확인매물 섹션
        ConstraintLayout peterSection;              //피터매물 섹션

        OnItemClickListener itemClickListener = null;           //매물 리스트 아이템클릭
        OnOptionClickListener optionClickListener = null;       //매물 옵션(즐겨찾기) 클릭

        public ViewHolder(View view){
            super(view);

            rowBackground = view.findViewById(R.id.clRowBackGround);
            ConstraintLayout searchViewSection = view.findViewById(R.id.clContents);
            ConstraintLayout descriptionSection = view.findViewById(R.id.clTextSec);

            //거래형태
            ConstraintLayout rowFirstlayout = view.findViewById(R.id.clLayout01);
            rateType = view.findViewById(R.id.tvRateType);
            rateIcon = view.findViewById(R.id.ivRateIcon);
            directType = view.findViewById(R.id.tvDirectType);
            directIcon = view.findViewById(R.id.ivDirectIcon);
            TextView deposit = view.findViewById(R.id.tvDeposit);
            TextView depositPrice = view.findViewById(R.id.tvDepositPrice);
            sellType = view.findViewById(R.id.tvSellType);
            price = view.findViewById(R.id.tvPrice);

            //매물정보
            options = view.findViewById(R.id.tvOptions);
            description = view.findViewById(com.appz.dukkuba.R.id.tvDescription);
            //아이콘 섹션
            ImageView naverSymbol = view.findViewById(R.id.ivNaverSymbol);
            naverConfirmType = view.findViewById(R.id.tvNaverConfirmType);
            ImageView peterSymbol = view.findViewById(R.id.ivPeterSymbol);
            TextView peterConfirmType = view.findViewById(R.id.tvPeterConfirmType);
            confirmDate = view.findViewById(R.id.tvConfirmDate);
            reportSection = view.findViewById(R.id.vReportSec);

            //이미지섹션 및 즐겨찾기 신고버튼
            thumbnailSection = view.findViewById(R.id.cvThumnailSec);
            thumbnail = view.findViewById(R.id.ivThumnail);
            dim = view.findViewById(R.id.vDim);
            reportLayout = view.findViewById(R.id.clReport);
            favoriteButton = view.findViewById(R.id.ivBtnFavorite);
            naverConfirmDate = view.findViewById(R.id.tvNaverConfirmDate);
            naverSection = view.findViewById(R.id.clNaverSec);
            peterSection = view.findViewById(R.id.clPeterSec);
        }

        /**
         * The values 매매, 전세 and 단기임대 are shown as given; any other non-empty value is shown as 월세,
         * and an empty one clears the label.
         */
        private void bindContractType(List<AgencyHouseListResults> mList, int position ){

            //월세/전세/단기임대 여부
            if( !UtilsClass.isEmpty(mList.get(position).getType().getContract_type() )){
                if( mList.get(position).getType().getContract_type().equals("매매")){
                    sellType.setText("매매");
                }else if( mList.get(position).getType().getContract_type().equals("전세")){
                    sellType.setText("전세");
                }else if( mList.get(position).getType().getContract_type().equals("단기임대")){
                    sellType.setText("단기임대");
                }else{
                    sellType.setText("월세");
                }
            }else{
                sellType.setText("");
            }
        }

        /**
         * An empty subject clears the text so a recycled row shows none of the previous entry's
         * body.
         */
        private void bindDescription(List<AgencyHouseListResults> mList, int position){
            //매물설명 본문
            if( !UtilsClass.isEmpty(mList.get(position).getInfo().getSubject() )){
                description.setText(mList.get(position).getInfo().getSubject());
            }else {
                description.setText("");
            }
        }
        @SuppressLint("ResourceType")
        private void bindImage(List<AgencyHouseListResults> mList, int position){
            //대표사진(Thumbnail)
            String thumUrl = "noImage";
            // thumUrl keeps the "noImage" marker when the thumbnail is empty, and that marker
            // hides the whole thumbnail card instead of starting a Glide load.
            if( !UtilsClass.isEmpty(mList.get(position).getInfo().getThumbnail() )){
                thumUrl = mList.get(position).getInfo().getThumbnail();
            }
            if( !thumUrl.equals("noImage") ){
                thumbnailSection.setVisibility(View.VISIBLE);
                Glide.with(context).load(thumUrl).transition(DrawableTransitionOptions.withCrossFade()).into(thumbnail);
            }else{
                thumbnailSection.setVisibility(View.GONE);
            }
        }

        /**
         * Stores the listener and replaces the click handler on each bind, so the handler reports
         * the position this row was last bound at; with a null listener a click does nothing.
         */
        private void bindItemBtn(OnItemClickListener listener, final int position){
            //매물 클릭
            itemClickListener = listener;
            itemView.setTag(position);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

        private void bindNaverConfirm(List<AgencyHouseListResults> mList, int position){
            // The Naver section shows only when naverVerification and verificationType are both
            // non-empty and not "false"; then confirmDate is hidden because the section carries
            // its own date, and otherwise the reverse.
            if( !UtilsClass.isEmpty(mList.get(position).getAttribute().getNaverVerification() ) &&
                    !mList.get(position).getAttribute().getNaverVerification().equals("false") && !UtilsClass.isEmpty( mList.get(position).getAttribute().getVerificationType() )
                    && !mList.get(position).getAttribute().getVerificationType().equals("false") && !UtilsClass.isEmpty( mList.get(position).getAttribute().getVerificationType() ) ){

                naverSection.setVisibility(View.VISIBLE);
                // Verification type "S" selects the 현장확인 label; every other shown type gets 확인.
                if( mList.get(position).getAttribute().getVerificationType().equals("S")){
                    naverConfirmType.setText("현장확인");
                }else{
                    naverConfirmType.setText("확인");
                }
                confirmDate.setVisibility(View.GONE);
                naverConfirmType.setTextColor(ContextCompat.getColor(context, R.color.c818181));

            } else {
                naverSection.setVisibility(View.GONE);
                confirmDate.setVisibility(View.VISIBLE);
            }

            //피터매물 섹션 숨김
            peterSection.setVisibility(View.GONE);

            //naver 확인매물 수정일자 업데이트
            if( !UtilsClass.isEmpty(mList.get(position).getInfo().getLive_start_date() )){
                // The same formatted live start date goes to both date views, so whichever one is
                // visible is current; an empty date clears both.
                String inputDate = mList.get(position).getInfo().getLive_start_date();
                naverConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(inputDate));
                confirmDate.setText(UtilsClass.transDateformatyyyymmdd(inputDate));
            }else{
                naverConfirmDate.setText("");
                confirmDate.setText("");
            }
        }

        /**
         * Works like bindItemBtn but for the favorite button; the handler reports the bind-time
         * position, while the checked state comes from the data through assertFav earlier in the
         * same bind.
         */
        private void bindOptionBtn(OnOptionClickListener listener, final int position){
            //즐겨찾기 버튼
            optionClickListener = listener;
            favoriteButton.setTag(position );
            favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (optionClickListener != null) {
                        optionClickListener.onOptionClick(position );
                    }
                }
            });
        }

        /**
         * Builds one line of parts, each ending in a middle dot: building type, room count, then
         * either half-basement or a floor label, and last the maintenance fee without a trailing
         * dot.
         */
        private void bindOptions(List<AgencyHouseListResults> mList, int position){
            //subText 초기화 후 재정의
            options.setText("");
            //방 종류
            if( !UtilsClass.isEmpty(mList.get(position).getType().getBuilding_type()  )){
                options.append(mList.get(position).getType().getBuilding_type() + "\u00B7");
            }
            //세대당 방의 개수
            if( !UtilsClass.isEmpty(mList.get(position).getInfo().getBedroom_count()) ){
                options.append( "방 " + mList.get(position).getInfo().getBedroom_count() + "개" + "\u00B7");
            }

            // A half-basement value of "1" wins over the floor fields; the floor part is added
            // only when floor type, target and total are all non-empty.
            if( !UtilsClass.isEmpty(mList.get(position).getInfo().is_half_underground())
                    && mList.get(position).getInfo().is_half_underground().equals("1") ){
                //반지하 표시
                options.append( "반지하" + "\u00B7" );
            }else if (!UtilsClass.isEmpty( mList.get(position).getFloor().getFloor_type() )
                    && !UtilsClass.isEmpty( mList.get(position).getFloor().getTarget()  ) && !UtilsClass.isEmpty( mList.get(position).getFloor().getTotal() ) ){

                // Floor type "2" gives a band by splitting total into thirds with integer
                // division; total 10 gives gap 3 and limits 3 and 6, so target 7 is 고층, 5 is 중층
                // and 3 is 저층. target and total must be whole numbers for parseInt here.
                if( mList.get(position).getFloor().getFloor_type().equals("2") ){
                    //고/중/저층 구분해서 보여줌
                    Integer target = Integer.parseInt(mList.get(position).getFloor().getTarget() );
                    Integer total = Integer.parseInt(mList.get(position).getFloor().getTotal());
                    Integer gapValue = total / 3;
                    Integer first = gapValue * 1;
                    Integer second = gapValue * 2;
                    if( first < target && second < target ) {
                        options.append( "고층" + "\u00B7" );
                    }else if( first < target  ){
                        options.append( "중층" + "\u00B7" );
                    }else {
                        options.append( "저층" + "\u00B7" );
                    }
                } else{
                    //1층 단위면 1층 2층 구분해서 보여줌
                    String targetFloorData = mList.get(position).getFloor().getTarget();
                    // Other floor types show the exact floor, with a negative target turned into a
                    // basement label, so "-1" gives B1층 and "-2" gives B2층.
                    if (targetFloorData.contains("-")) {
                        if( targetFloorData.equals("-1")){
                            targetFloorData = "B1";
                        }else{
                            targetFloorData = targetFloorData.replace("-", "B");
                        }
                        options.append(targetFloorData + "층" + "\u00B7");
                    } else {
                        options.append(mList.get(position).getFloor().getTarget() + "층" + "\u00B7");
                    }
                }
            }

            // A missing or "0" fee shows 없음. A value longer than four characters loses its last
            // four digits and gets 만원, so "150000" gives 15만원; four characters or fewer, such as
            // "5000", is shown as is with no unit.
            String managefee = "없음";
            //관리비
            if( UtilsClass.isEmpty(mList.get(position).getPrice().getMaintenance_cost() )
                    || mList.get(position).getPrice().getMaintenance_cost().equals("0")){
                managefee = "없음";
            }else{
                managefee = mList.get(position).getPrice().getMaintenance_cost();
                if( managefee.length() > 4){
                    managefee = managefee.substring(0, managefee.length() - 4) + "만원";
                }
            }
            options.append( "관리비 " + managefee);
        }

        /**
         * Takes the contract label from sellType rather than from the data, so the price depends
         * on bindContractType having run first in onBindViewHolder.
         */
        private void bindPrice(List<AgencyHouseListResults> mList, int position){
            //buildPrice
            String finalPrice = UtilsClass.makePrice(mList.get(position).getPrice().getDeposit(), mList.get(position).getPrice().getMonthly_fee(), sellType.getText().toString());
            price.setText(finalPrice);
        }

        /**
         * A recentView value that is non-empty and not "false" turns on the dim overlay and the
         * seen background color; the else branch restores both so a recycled row loses the seen
         * look.
         */
        private void checkSeen(List<AgencyHouseListResults> mList, int position){

            //조회 매물 리스트 처리
            if( !UtilsClass.isEmpty(mList.get(position).getRecentView()) && !mList.get(position).getRecentView().equals("false") ){
                dim.setVisibility(View.VISIBLE);
                rowBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.cFAFAFB));
            }else{
                dim.setVisibility(View.GONE);
                rowBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.cffffff));
            }
        }

        private void assertFav(List<AgencyHouseListResults> mList, int position){
            //INITFAV
            String initfav = UtilsClass.isEmpty( mList.get(position).getFavorite() ) ?  "" : mList.get(position).getFavorite();
            // Only "true" checks the button. Any other value, including an empty one, clears it.
            if( initfav.equals("false")){
                favoriteButton.setChecked(false);
            }else if( initfav.equals("true")){
                favoriteButton.setChecked(true);
            }else{
                favoriteButton.setChecked(false);
            }
        }

        private void makeDate(List<AgencyHouseListResults> mList, int position){
            if( !UtilsClass.isEmpty(mList.get(position).getInfo().getLive_start_date() )){
                String inputDate = mList.get(position).getInfo().getLive_start_date();
                confirmDate.setText(UtilsClass.transDateformatyyyymmdd(inputDate));
                naverConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(inputDate));
            }else{
                confirmDate.setText("");
                naverConfirmDate.setText("");
            }
        }

        /**
         * When isZero is true, the fee label shows withoutFeeDiscount as a percent; exactly 100
         * picks one color and arrow icon, any other number the second pair, and the discount must
         * parse as an integer.
         */
        private void tradeType( List<AgencyHouseListResults> mList, int position){
            //중개보수 표시여부
            Boolean isTransationFee = mList.get(position).getAttribute().isZero();
            if( mList.get(position).getAttribute().isZero()){
                rateType.setVisibility(View.VISIBLE);
                rateIcon.setVisibility(View.VISIBLE);
                rateType.setText("중개수수료 " + mList.get(position).getAttribute().getWithoutFeeDiscount() + "%");

                if( Integer.parseInt(mList.get(position).getAttribute().getWithoutFeeDiscount()) == 100){
                    rateType.setTextColor(ContextCompat.getColor(context, R.color.cop90f55858));
                    rateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_arrow_bottom_rate100));
                }else{
                    rateType.setTextColor(ContextCompat.getColor(context, R.color.cop904961ca));
                    rateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_arrow_bottom_rate30));
                }
            }else{
                rateType.setVisibility(View.GONE);
                rateIcon.setVisibility(View.GONE);
            }

        }

        /**
         * The direct-deal label and icon show only when smartContract is non-empty and at least 2;
         * the isEmpty check runs first, so an empty value never reaches parseInt.
         */
        private void smartdirct( List<AgencyHouseListResults> mList, int position){
            if( UtilsClass.isEmpty(mList.get(position).getAttribute().getSmartContract() )
                    || Integer.parseInt(mList.get(position).getAttribute().getSmartContract()) < 2 ){
                directType.setVisibility(View.GONE);
                directIcon.setVisibility(View.GONE);

            }else {
                directType.setVisibility(View.VISIBLE);
                directIcon.setVisibility(View.VISIBLE);

            }
        }

        /**
         * A reported value that is non-empty and not "0" shows both the report overlay and the
         * report layout; empty or "0" hides both.
         */
        private void showReport( List<AgencyHouseListResults> mList, int position){
            //신고 매물 처리
            if(UtilsClass.isEmpty(mList.get(position).getAttribute().isReported() ) || mList.get(position).getAttribute().isReported().equals("0")){
                reportLayout.setVisibility(View.GONE);
                reportSection.setVisibility(View.GONE);
            }else{
                reportLayout.setVisibility(View.VISIBLE);
                reportSection.setVisibility(View.VISIBLE);
            }
        }
    }

    // 클릭 리스너 정의
    public interface OnItemClickListener {
        /**
         * Receives the adapter position captured when the row was last bound.
         */
        void onItemClick(int position);
    }
    // 클릭 리스너 정의
    public interface OnOptionClickListener {
        void onOptionClick( int position);
    }

    // 클릭 리스너 등록 메소드
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    // 클릭 리스너 등록 메소드
    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.onOptionClickListener = listener;
    }
}
