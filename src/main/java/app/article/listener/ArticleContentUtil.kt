package app.article.listener

class ArticleContentUtil {

    companion object {
        // Content of the article that is opened next
        var content: String = ""
    }
}
