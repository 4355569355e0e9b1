package my.lorlelin.app.data;

import java.util.List;

/**
 * Every field is a string, level and rank included, so ordering by them needs parsing.
 * childCategory nests this same type to any depth and starts null.
 */
public final class CategoryData
{
    public String ctgrCd; // (string, optional): 카테고리 코드 ,
    public String ctgrKindCd; // (string, optional): 카테고리 종류 코드 ,
    public String ctgrLv; // (string, optional): 카테고리 레벨 ,
    public String ctgrNm; // (string, optional): 카테고리 명 ,
    public String ctgrNo; // (string, optional): 카테고리 번호 ,
    public String dispObjLnkUrl; // (string, optional): 전시 객체 연결 URL ,
    public String dispRnk; // (string, optional): 전시 순위 ,
    public String hgCtgrNo; // (string, optional): 상위 카테고리 번호 ,
    public String imgUrl; // (string, optional): 이미지 URL ,
    public String refCtgrCd; // (string, optional): 참조 카테고리 코드 ,
    public String refCtgrNo; // (string, optional): 참조 카테고리 번호 ,
    public List<CategoryData> childCategory = null; // (array[],optional)
}
