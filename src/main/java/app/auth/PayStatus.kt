package app.auth

/** EventBus event of WeChat's pay answer: statusCode 1 paid, 2 cancelled, 3 failed. */
class PayStatus(val statusCode: Int)
